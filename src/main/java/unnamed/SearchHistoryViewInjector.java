package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

/**
 * Fills SearchHistoryView's presenter and colorsModel fields from the component's bindings.
 */
public final class SearchHistoryViewInjector {
  public static void injectSearchPresenter(SearchHistoryView instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorsModel(SearchHistoryView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
