package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PreferencesView's prefs and colorsModel fields from the component's bindings.
 */
public final class PreferencesViewInjector implements MembersInjector<PreferencesView> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ColorsModel> colorsModelProvider;

  public PreferencesViewInjector(Provider<AppPreferences> prefsProvider, Provider<ColorsModel> colorsModelProvider) {
    this.prefsProvider = prefsProvider;
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(PreferencesView instance) {
    injectAppPreferences(instance, prefsProvider.get());
    injectColorsModel(instance, colorsModelProvider.get());
  }

  public static void injectAppPreferences(PreferencesView instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectColorsModel(PreferencesView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
