/*
 * Dagger factory for AppIconManager that passes each get() to AppModule2.provideAppIconManager,
 * which creates a new manager per call, and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppIconManagerFactory implements Factory<AppIconManager> {
  private AppModule2 module;

  
  public AppIconManager get() {  
    return provideAppIconManager();
  }

  public AppIconManager provideAppIconManager() {  
    return Preconditions.checkNotNull(
        module.provideAppIconManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new, null-checked AppIconManager from the module at once.
   */
  public static AppIconManager create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideAppIconManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
