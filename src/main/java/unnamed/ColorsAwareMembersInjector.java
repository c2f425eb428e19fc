/*
 * Injects a ColoredDividerDecoration, the type injectMembers casts to. injectTarget takes one
 * ColorsModel from the provider given to the constructor and passes it to the static setter, which
 * writes the decoration's colorsModel field.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

public final class ColorsAwareMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  public ColorsAwareMembersInjector(javax.inject.Provider<ColorsModel> colorsModelProvider) {
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectTarget((ColoredDividerDecoration) instance);
  }

  public void injectTarget(ColoredDividerDecoration instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(ColoredDividerDecoration instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
