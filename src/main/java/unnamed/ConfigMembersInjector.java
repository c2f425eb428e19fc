/*
 * Sets the launcher and iconPackManager fields on a LauncherAppsAdapter, taking one value from
 * each Provider per injection. injectMembers casts its argument to LauncherAppsAdapter, so any
 * other type throws ClassCastException. The static helpers let a caller set either field alone
 * with a value it already has.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<IconManager> iconPackManagerProvider;

  public ConfigMembersInjector(
      Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<IconManager> iconPackManagerProvider) {
    this.launcherProvider = launcherProvider;
    this.iconPackManagerProvider = iconPackManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((LauncherAppsAdapter) instance);
  }

  public void injectDependencies(LauncherAppsAdapter dialog) {
    // The launcher is fetched and assigned before the icon manager, and each get() happens on
    // every injection.
    injectLauncher(dialog, launcherProvider.get());
    injectIconPackManager(dialog, iconPackManagerProvider.get());
  }

  public static void injectLauncher(LauncherAppsAdapter instance, HomeLauncherCallbacks dataSource) {
    instance.launcher = dataSource;
  }

  public static void injectIconPackManager(LauncherAppsAdapter instance, IconManager iconPackManager) {
    instance.iconPackManager = iconPackManager;
  }
}
