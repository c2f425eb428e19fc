/*
 * Dagger factory for SearchPresenter: each get() calls AppModule2.provideImageFetcher for a
 * presenter and throws a NullPointerException with the given message if it gets null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFetcherFactory implements Factory<SearchPresenter> {
  private final AppModule2 module;

  public ImageFetcherFactory(AppModule2 module) {  
    this.module = module;
  }

  public SearchPresenter get() {  
    return provideImageFetcher();
  }

  public SearchPresenter provideImageFetcher() {  
    return Preconditions.checkNotNull(
        module.provideImageFetcher(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module only.
   */
  public static ImageFetcherFactory create(AppModule2 module) {  
    return new ImageFetcherFactory(module);
  }
}
