/*
 * Dagger factory for SettingsStore: each get() calls AppModule2.provideThemedComponent, which
 * creates a store on the application, and throws a NullPointerException when the module returns
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemedComponentFactory implements Factory<SettingsStore> {
  private final AppModule2 module;

  public ThemedComponentFactory(AppModule2 module) {  
    this.module = module;
  }

  public SettingsStore get() {  
    return provideThemedComponent();
  }

  public SettingsStore provideThemedComponent() {  
    return Preconditions.checkNotNull(
        module.provideThemedComponent(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static ThemedComponentFactory create(AppModule2 module) {  
    return new ThemedComponentFactory(module);
  }
}
