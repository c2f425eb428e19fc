/*
 * Sets a ThemePresenter's colorsModel field: injectMembers forwards to injectFields, which takes
 * one value from the provider passed to the constructor and stores it through the static setter.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePresenterInjector implements MembersInjector<ThemePresenter> {
  public ThemePresenterInjector(Provider<ColorsModel> colorsModelProvider) {
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(ThemePresenter instance) {
    injectFields(instance);
  }

  public void injectFields(ThemePresenter instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(ThemePresenter instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  private Provider<ColorsModel> colorsModelProvider;
}
