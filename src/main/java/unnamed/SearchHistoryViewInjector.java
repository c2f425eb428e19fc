package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchHistoryView's presenter and colorsModel fields from the component's bindings.
 */
public final class SearchHistoryViewInjector implements MembersInjector<SearchHistoryView> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<ColorsModel> colorsModelProvider;

  public SearchHistoryViewInjector(Provider<SearchPresenter> presenterProvider, Provider<ColorsModel> colorsModelProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(SearchHistoryView instance) {
    injectSearchPresenter(instance, presenterProvider.get());
    injectColorsModel(instance, colorsModelProvider.get());
  }

  public static void injectSearchPresenter(SearchHistoryView instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsModel(SearchHistoryView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
