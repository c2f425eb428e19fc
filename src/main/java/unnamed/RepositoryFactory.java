/*
 * Dagger factory for PermissionHelper; each get() calls AppModule2.provideRepository for a new
 * helper and fails with a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<PermissionHelper> {
  private final AppModule2 module;

  public RepositoryFactory(AppModule2 module) {  
    this.module = module;
  }

  public PermissionHelper get() {  
    return provideRepository();
  }

  public PermissionHelper provideRepository() {  
    return Preconditions.checkNotNull(
        module.provideRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static RepositoryFactory create(AppModule2 module) {  
    return new RepositoryFactory(module);
  }
}
