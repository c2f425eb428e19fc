package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FavoritesFragment's presenter field from the component's bindings.
 */
public final class FavoritesFragmentInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragmentInjector(Provider<FavoritesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectFavorites(instance, presenterProvider.get());
  }

  public static void injectFavorites(FavoritesFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
