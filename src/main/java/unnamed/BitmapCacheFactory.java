/*
 * Dagger factory for DrawableCache that calls AppModule2.provideBitmapCache on each get(), which
 * sizes a new cache from the device memory class, and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitmapCacheFactory implements Factory<DrawableCache> {
  private final AppModule2 module;

  public BitmapCacheFactory(AppModule2 module) {  
    this.module = module;
  }

  public DrawableCache get() {  
    return provideBitmapCache();
  }

  public DrawableCache provideBitmapCache() {  
    return Preconditions.checkNotNull(
        module.provideBitmapCache(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static BitmapCacheFactory create(AppModule2 module) {  
    return new BitmapCacheFactory(module);
  }
}
