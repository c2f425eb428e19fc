/*
 * Dagger members injector for IconPackFragment: inject reads one IconManager from the provider
 * given at construction and stores it in the fragment's iconPackManager field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconPackFragmentMembersInjector implements MembersInjector<IconPackFragment> {
  private Provider<IconManager> iconPackManagerProvider;

  public IconPackFragmentMembersInjector(Provider<IconManager> iconPackManagerProvider) {
    this.iconPackManagerProvider = iconPackManagerProvider;
  }

  @Override
  public void injectMembers(final IconPackFragment instance) {
    inject(instance);
  }

  public void inject(final IconPackFragment instance) {
    setIconPackManager(instance, iconPackManagerProvider.get());
  }

  public static void setIconPackManager(IconPackFragment instance,
      IconManager iconPackManager) {
    instance.iconPackManager = iconPackManager;
  }
}
