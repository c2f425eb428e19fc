/*
 * Dagger members injector for IconsFragment that holds five providers: launcher callbacks, an
 * app-drawer presenter, an icon manager, a drawable cache and a settings store. Each inject call
 * reads every provider once, in that order, and assigns the values through static setters to the
 * fragment's public fields. Several setter names differ from the fields they write.
 */
package unnamed;

import com.brilaro.supadupa.ui.fragment.IconsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconsFragmentMembersInjector implements MembersInjector<IconsFragment> {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<AppDrawerPresenter> presenterProvider;

  private Provider<IconManager> iconPackStoreProvider;

  private Provider<DrawableCache> iconsCacheProvider;

  private Provider<SettingsStore> modelProvider;

  public IconsFragmentMembersInjector(Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<AppDrawerPresenter> presenterProvider, Provider<IconManager> iconPackStoreProvider,
      Provider<DrawableCache> iconsCacheProvider, Provider<SettingsStore> modelProvider) {
    this.launcherProvider = launcherProvider;
    this.presenterProvider = presenterProvider;
    this.iconPackStoreProvider = iconPackStoreProvider;
    this.iconsCacheProvider = iconsCacheProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(final IconsFragment instance) {
    inject(instance);
  }

  /**
   * A failing provider stops the sequence, leaving the later fields as they were.
   */
  public void inject(final IconsFragment instance) {
    setAdapterFactory(instance, launcherProvider.get());
    setPresenter(instance, presenterProvider.get());
    setIconPackManager(instance, iconPackStoreProvider.get());
    setIconsCache(instance, iconsCacheProvider.get());
    setModel(instance, modelProvider.get());
  }

  public static void setAdapterFactory(IconsFragment instance,
      HomeLauncherCallbacks adapterFactory) {
    // setAdapterFactory assigns the launcher callbacks to the field named launcher.
    instance.launcher = adapterFactory;
  }

  public static void setPresenter(IconsFragment instance,
      AppDrawerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setIconPackManager(IconsFragment instance,
      IconManager iconPackManager) {
    // setIconPackManager assigns the IconManager to the field named iconPackStore.
    instance.iconPackStore = iconPackManager;
  }

  public static void setIconsCache(IconsFragment instance,
      DrawableCache iconsCache) {
    instance.iconsCache = iconsCache;
  }

  public static void setModel(IconsFragment instance,
      SettingsStore model) {
    instance.model = model;
  }
}
