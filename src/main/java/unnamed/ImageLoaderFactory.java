/*
 * Dagger factory for ThemePickerPresenter; the binding has no scope, so each get() makes a new
 * presenter through AppModule2.provideImageLoader and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderFactory implements Factory<ThemePickerPresenter> {
  private AppModule2 module;

  public ImageLoaderFactory(AppModule2 module) {
    this.module = module;
  }

  
  public ThemePickerPresenter get() {  
    return provideImageLoader();
  }

  public ThemePickerPresenter provideImageLoader() {  
    return Preconditions.checkNotNull(
        module.provideImageLoader(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a newly built, null-checked presenter at once, not a factory.
   */
  public static ThemePickerPresenter create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideImageLoader(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
