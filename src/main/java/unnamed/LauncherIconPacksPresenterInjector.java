/*
 * Sets an IconPickerPresenter's iconPackManager and launcher fields from two providers given to
 * the constructor. injectMembers forwards to injectFields, which calls get on each provider every
 * time it runs and hands the results to static setters that write the fields directly. The setters
 * can also be used on their own.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherIconPacksPresenterInjector implements MembersInjector<IconPickerPresenter> {
  @Override
  public void injectMembers(IconPickerPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(IconPickerPresenter instance) {
    setIconPacksManager(instance, iconPacksManagerProvider.get());
    setLauncher(instance, launcherProvider.get());
  }

  public static void setIconPacksManager(
      IconPickerPresenter instance, IconManager iconPacksManager) {
    instance.iconPackManager = iconPacksManager;
  }

  public static void setLauncher(IconPickerPresenter instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  private Provider<IconManager> iconPacksManagerProvider;

  private Provider<HomeLauncherCallbacks> launcherProvider;

  public LauncherIconPacksPresenterInjector(
      Provider<IconManager> iconPacksManagerProvider,
      Provider<HomeLauncherCallbacks> launcherProvider) {
    this.iconPacksManagerProvider = iconPacksManagerProvider;
    this.launcherProvider = launcherProvider;
  }
}
