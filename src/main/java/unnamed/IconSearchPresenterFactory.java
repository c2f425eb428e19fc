/*
 * Dagger factory for IconSearchPresenter; the module binding is unscoped, so every get() builds a
 * new presenter through AppModule2.provideIconSearchPresenter and rejects a null result with a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconSearchPresenterFactory implements Factory<IconSearchPresenter> {
  private AppModule2 module;

  public IconSearchPresenterFactory(AppModule2 module) {
    this.module = module;
  }

  
  public IconSearchPresenter get() {  
    return provideIconSearchPresenter();
  }

  public IconSearchPresenter provideIconSearchPresenter() {  
    return Preconditions.checkNotNull(
        module.provideIconSearchPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds and returns one presenter at once from the given module, not a factory.
   */
  public static IconSearchPresenter create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideIconSearchPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
