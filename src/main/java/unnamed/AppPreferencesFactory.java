/*
 * Dagger factory for AppPreferences that keeps the module and, on each get(), calls
 * AppModule2.providePreferences, failing with a NullPointerException if it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule2 module;

  public AppPreferencesFactory(AppModule2 module) {  
    this.module = module;
  }

  public AppPreferences get() {  
    return provideAppPreferences();
  }

  public AppPreferences provideAppPreferences() {  
    return Preconditions.checkNotNull(
        module.providePreferences(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is built until get() runs.
   */
  public static AppPreferencesFactory create(AppModule2 module) {  
    return new AppPreferencesFactory(module);
  }
}
