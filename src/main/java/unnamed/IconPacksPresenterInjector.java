/*
 * Sets an IconSearchPresenter's iconPackManager field: injectMembers forwards to injectFields,
 * which takes one value from the provider and stores it through the static setter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconPacksPresenterInjector implements MembersInjector<IconSearchPresenter> {
  @Override
  public void injectMembers(IconSearchPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(IconSearchPresenter instance) {
    setIconPacksManager(instance, iconPacksManagerProvider.get());
  }

  public static void setIconPacksManager(
      IconSearchPresenter instance, IconManager iconPacksManager) {
    instance.iconPackManager = iconPacksManager;
  }

  private Provider<IconManager> iconPacksManagerProvider;
}
