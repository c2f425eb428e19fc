/*
 * Dagger factory for IconManager; each get() returns whatever the application's appManager field
 * holds at that moment, through AppModule2.provideAppStorage, and throws if that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStorageFactory implements Factory<IconManager> {
  private AppModule2 module;

  public AppStorageFactory(AppModule2 module) {
    this.module = module;
  }

  
  public IconManager get() {  
    return provideAppStorage();
  }

  public IconManager provideAppStorage() {  
    return Preconditions.checkNotNull(
        module.provideAppStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads and null-checks the manager at once and returns it, not a factory.
   */
  public static IconManager create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideAppStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
