/*
 * Supplies a SearchAppIconsAdapter with a HomeLauncherCallbacks as clickHandler and a
 * SettingsStore as themeManager, getting one value from each Provider per injectDependencies call,
 * click handler first. The two static setters each write a single field and can be called without
 * an injector instance when a value is already at hand.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both SearchAppIconsAdapter fields. injectMembers casts its argument, so passing any other
 * type throws ClassCastException.
 */
public final class SearchAdapterMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> clickHandlerProvider;

  private Provider<SettingsStore> themeManagerProvider;

  public SearchAdapterMembersInjector(
      Provider<HomeLauncherCallbacks> clickHandlerProvider,
      Provider<SettingsStore> themeManagerProvider) {
    this.clickHandlerProvider = clickHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SearchAppIconsAdapter) instance);
  }

  public void injectDependencies(SearchAppIconsAdapter results) {
    injectClickHandler(results, clickHandlerProvider.get());
    // themeManager supplies the highlight color in SearchAppIconsAdapter.highlightMatches, so it
    // has to be set before an app row binds while a query is set.
    injectThemeManager(results, themeManagerProvider.get());
  }

  public static void injectClickHandler(SearchAppIconsAdapter instance, HomeLauncherCallbacks clickHandler) {
    instance.clickHandler = clickHandler;
  }

  public static void injectThemeManager(SearchAppIconsAdapter instance, SettingsStore themeManager) {
    instance.themeManager = themeManager;
  }
}
