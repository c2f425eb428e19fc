/*
 * Sets a ColorsPresenter's colorsModel: injectMembers forwards to injectFields, which takes one
 * value from the provider on each call and stores it through the static setter.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorsPresenterInjector implements MembersInjector<ColorsPresenter> {
  public ColorsPresenterInjector(Provider<ColorsModel> colorsModelProvider) {
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(ColorsPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(ColorsPresenter instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(ColorsPresenter instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  private Provider<ColorsModel> colorsModelProvider;
}
