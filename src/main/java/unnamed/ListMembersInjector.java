/*
 * Wires a SearchResultsAdapter with a HomeLauncherCallbacks as searchDependencies and a
 * SettingsStore as settingsModel. injectMembers casts its argument, so anything other than a
 * SearchResultsAdapter throws ClassCastException. injectDependencies reads each Provider once,
 * search dependencies first, and hands the values to two static setters that can also be used on
 * their own.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> searchDependenciesProvider;

  private Provider<SettingsStore> settingsModelProvider;

  public ListMembersInjector(
      Provider<HomeLauncherCallbacks> searchDependenciesProvider,
      Provider<SettingsStore> settingsModelProvider) {
    this.searchDependenciesProvider = searchDependenciesProvider;
    this.settingsModelProvider = settingsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SearchResultsAdapter) instance);
  }

  public void injectDependencies(SearchResultsAdapter list) {
    injectSearchDependencies(list, searchDependenciesProvider.get());
    injectSettingsModel(list, settingsModelProvider.get());
  }

  public static void injectSearchDependencies(SearchResultsAdapter instance, HomeLauncherCallbacks searchDependencies) {
    instance.searchDependencies = searchDependencies;
  }

  public static void injectSettingsModel(SearchResultsAdapter instance, SettingsStore settingsModel) {
    instance.settingsModel = settingsModel;
  }
}
