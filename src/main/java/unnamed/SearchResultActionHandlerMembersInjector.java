/*
 * Sets the two @Inject fields of a SearchResultActionHandler, presenter and colorsModel, from the
 * providers given to the constructor. injectMembers casts its argument, and injectHandler takes
 * one value from each provider and passes it to the static setter for that field.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

public final class SearchResultActionHandlerMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<SearchPresenter> presenterProvider;

  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  public SearchResultActionHandlerMembersInjector(
      javax.inject.Provider<SearchPresenter> presenterProvider,
      javax.inject.Provider<ColorsModel> colorsModelProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectHandler((SearchResultActionHandler) instance);
  }

  public void injectHandler(SearchResultActionHandler instance) {
    // presenter is set before colorsModel; the two setters are independent of each other.
    setPresenter(instance, presenterProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(SearchResultActionHandler instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  public static void setPresenter(SearchResultActionHandler instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
