package unnamed;

import dagger.internal.Preconditions;

/**
 * Gives the favorites presenter of AppModule. Unscoped: create calls the module on every injection.
 */
public final class FavoritesProvider {
  public static FavoritesPresenter create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideFavoritesPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
