/*
 * Dagger members injector that gives an AppInfoMoreView its launcher callbacks, icon manager and
 * settings store. The three providers are kept from the constructor, and each inject call asks
 * every provider for a value and assigns it to the matching public view field through a static
 * setter.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.AppInfoMoreView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoMoreViewMembersInjector implements MembersInjector<AppInfoMoreView> {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<IconManager> iconPackManagerProvider;

  private Provider<SettingsStore> settingsModelProvider;

  public AppInfoMoreViewMembersInjector(Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<IconManager> iconPackManagerProvider,
      Provider<SettingsStore> settingsModelProvider) {
    this.launcherProvider = launcherProvider;
    this.iconPackManagerProvider = iconPackManagerProvider;
    this.settingsModelProvider = settingsModelProvider;
  }

  @Override
  public void injectMembers(final AppInfoMoreView instance) {
    inject(instance);
  }

  /**
   * Order is launcher, icon manager, settings; each get happens at injection time, so the view
   * receives whatever each provider returns at that moment.
   */
  public void inject(final AppInfoMoreView instance) {
    setLauncher(instance, launcherProvider.get());
    setIconPackManager(instance, iconPackManagerProvider.get());
    setSettingsModel(instance, settingsModelProvider.get());
  }

  public static void setLauncher(AppInfoMoreView instance,
      HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  public static void setIconPackManager(AppInfoMoreView instance,
      IconManager iconPackManager) {
    // The IconManager is stored in the field named iconPackManager.
    instance.iconPackManager = iconPackManager;
  }

  public static void setSettingsModel(AppInfoMoreView instance,
      SettingsStore settingsModel) {
    instance.settingsModel = settingsModel;
  }
}
