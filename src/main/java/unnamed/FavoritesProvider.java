package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the favorites presenter of AppModule. Unscoped: create calls the module on every injection.
 */
public final class FavoritesProvider implements Factory<FavoritesPresenter> {
  private final AppModule module;

  public FavoritesProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public FavoritesPresenter get() {
    return create(module);
  }

  public static FavoritesPresenter create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideFavoritesPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
