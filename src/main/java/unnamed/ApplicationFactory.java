/*
 * Dagger factory for Application: get() returns the SupadupaApplication held by AppModule2,
 * null-checked, so classes such as ContentIndexFactory can depend on a Provider of Application.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule2 module;

  public ApplicationFactory(AppModule2 module) {  
    this.module = module;
  }

  public Application get() {  
    return provideApplication();
  }

  public Application provideApplication() {  
    return Preconditions.checkNotNull(
        module.provideApplication(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just stores the module; the application is read on each get().
   */
  public static ApplicationFactory create(AppModule2 module) {  
    return new ApplicationFactory(module);
  }
}
