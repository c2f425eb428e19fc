/*
 * Fills the injectable fields of an AppDrawerPresenter from four providers captured by the
 * constructor. injectMembers forwards to injectFields, which asks each provider for a value and
 * passes it to a static setter. Each setter writes one field directly, so a presenter can also be
 * wired by hand through the setters without an injector instance.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsPresenterInjector implements MembersInjector<AppDrawerPresenter> {
  @Override
  public void injectMembers(AppDrawerPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(AppDrawerPresenter instance) {
    // Provider.get is called on every injection, so whether presenters share one launcher, icon
    // manager, cache and comparator depends on how each provider was bound.
    setLauncher(instance, launcherProvider.get());
    setIconPacksManager(instance, iconPacksManagerProvider.get());
    setIconCache(instance, iconCacheProvider.get());
    setAppNameComparator(instance, comparatorProvider.get());
  }

  public static void setLauncher(AppDrawerPresenter instance, HomeLauncherCallbacks launcher) {
    // The launcher argument is stored in the presenter's iconLoader field.
    instance.iconLoader = launcher;
  }

  public static void setIconPacksManager(
      AppDrawerPresenter instance, IconManager iconPacksManager) {
    instance.iconPackManager = iconPacksManager;
  }

  public static void setIconCache(AppDrawerPresenter instance, DrawableCache iconCache) {
    instance.cache = iconCache;
  }

  public static void setAppNameComparator(
      AppDrawerPresenter instance, AppIconManager appNameComparator) {
    instance.appNameComparator = appNameComparator;
  }

  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<IconManager> iconPacksManagerProvider;

  private Provider<DrawableCache> iconCacheProvider;

  private Provider<AppIconManager> comparatorProvider;

  public AppsPresenterInjector(
      Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<IconManager> iconPacksManagerProvider,
      Provider<DrawableCache> iconCacheProvider,
      Provider<AppIconManager> comparatorProvider) {
    this.launcherProvider = launcherProvider;
    this.iconPacksManagerProvider = iconPacksManagerProvider;
    this.iconCacheProvider = iconCacheProvider;
    this.comparatorProvider = comparatorProvider;
  }
}
