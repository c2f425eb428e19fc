/*
 * Fills the launcher and iconPackManager fields of an IconPackAdapter from two Providers, reading
 * each Provider once per injectDependencies call. injectMembers casts to IconPackAdapter first, so
 * an object of another type fails with ClassCastException before any field is set. The static
 * setters assign one field each and need no injector instance.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<IconManager> iconPackManagerProvider;

  public FragmentMembersInjector(
      Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<IconManager> iconPackManagerProvider) {
    this.launcherProvider = launcherProvider;
    this.iconPackManagerProvider = iconPackManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((IconPackAdapter) instance);
  }

  public void injectDependencies(IconPackAdapter fragment) {
    injectLauncher(fragment, launcherProvider.get());
    injectIconPackManager(fragment, iconPackManagerProvider.get());
  }

  public static void injectLauncher(IconPackAdapter instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  public static void injectIconPackManager(IconPackAdapter instance, IconManager iconPackManager) {
    instance.iconPackManager = iconPackManager;
  }
}
