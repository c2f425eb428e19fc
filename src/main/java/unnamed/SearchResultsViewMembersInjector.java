/*
 * Fills four fields of a SearchResultsView from the providers passed to the constructor:
 * HomeLauncherCallbacks into launcher, SearchPresenter into presenter, PermissionHelper into
 * permissionsHandler and SettingsStore into settingsModel. injectMembers casts the argument, and
 * injectView calls every provider once, sending each value through its own static setter.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.SearchResultsView;

import dagger.MembersInjector;

public final class SearchResultsViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  private javax.inject.Provider<SearchPresenter> resultsPresenterProvider;

  /**
   * Supplies the PermissionHelper that setSearchPresenter stores in permissionsHandler.
   */
  private javax.inject.Provider<PermissionHelper> searchPresenterProvider;

  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  public SearchResultsViewMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider,
      javax.inject.Provider<SearchPresenter> resultsPresenterProvider,
      javax.inject.Provider<PermissionHelper> searchPresenterProvider,
      javax.inject.Provider<SettingsStore> clockPresenterProvider) {
    this.dirProvider = dirProvider;
    this.resultsPresenterProvider = resultsPresenterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.clockPresenterProvider = clockPresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((SearchResultsView) instance);
  }

  public void injectView(SearchResultsView instance) {
    // Setter names follow the provider names, not the fields: setPresenter writes launcher and
    // setResultsPresenter writes presenter, so match by type when adding a field.
    setPresenter(instance, dirProvider.get());
    setResultsPresenter(instance, resultsPresenterProvider.get());
    setSearchPresenter(instance, searchPresenterProvider.get());
    setClockPresenter(instance, clockPresenterProvider.get());
  }

  public static void setPresenter(SearchResultsView instance, HomeLauncherCallbacks presenter) {
    instance.launcher = presenter;
  }

  public static void setResultsPresenter(SearchResultsView instance, SearchPresenter resultsPresenter) {
    instance.presenter = resultsPresenter;
  }

  public static void setSearchPresenter(SearchResultsView instance, PermissionHelper searchPresenter) {
    instance.permissionsHandler = searchPresenter;
  }

  public static void setClockPresenter(SearchResultsView instance, SettingsStore clockPresenter) {
    instance.settingsModel = clockPresenter;
  }
}
