package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both SearchResultsAdapter2 fields. injectMembers casts its argument, so passing any other
 * type throws ClassCastException.
 */
public final class SearchAdapterMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> clickHandlerProvider;

  private Provider<SettingsStore> themeManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SearchResultsAdapter2) instance);
  }

  public void injectDependencies(SearchResultsAdapter2 results) {
    injectClickHandler(results, clickHandlerProvider.get());
    injectThemeManager(results, themeManagerProvider.get());
  }

  public static void injectClickHandler(SearchResultsAdapter2 instance, HomeLauncherCallbacks clickHandler) {
    instance.clickHandler = clickHandler;
  }

  public static void injectThemeManager(SearchResultsAdapter2 instance, SettingsStore themeManager) {
    instance.themeManager = themeManager;
  }
}
