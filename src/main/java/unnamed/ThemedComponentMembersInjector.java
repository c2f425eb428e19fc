/*
 * Dagger members injector that sets a SettingsStore's colorsModel field from a ColorsModel
 * provider; injectMembers fetches one value per call, while the static injectColorsModel assigns a
 * given model directly without the provider.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedComponentMembersInjector implements MembersInjector<SettingsStore> {
  private final Provider<ColorsModel> colorsModelProvider;

  public ThemedComponentMembersInjector(Provider<ColorsModel> colorsModelProvider) {
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(SettingsStore instance) {  
    injectThemedComponent(instance);
  }

  public void injectThemedComponent (SettingsStore instance) {
    injectColorsModel(instance, colorsModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within this package.
   */
  public static void injectColorsModel(SettingsStore instance, ColorsModel colorsModel) {
    instance.colorsModel =colorsModel;
  }
}
