package unnamed;

/**
 * Fills FavoritesFragment's presenter field from the component's bindings.
 */
public final class FavoritesFragmentInjector {
  public static void injectFavorites(FavoritesFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
