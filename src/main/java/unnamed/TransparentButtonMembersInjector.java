/*
 * Gives a TransparentButton its ColorsModel: injectMembers casts the argument, injectButton asks
 * the constructor's provider for one instance, and the static setColorsModel writes it into the
 * button's colorsModel field, so callers that already hold a ColorsModel can skip the provider.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.TransparentButton;

import dagger.MembersInjector;

public final class TransparentButtonMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  public TransparentButtonMembersInjector(javax.inject.Provider<ColorsModel> colorsModelProvider) {
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectButton((TransparentButton) instance);
  }

  public void injectButton(TransparentButton instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(TransparentButton instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
