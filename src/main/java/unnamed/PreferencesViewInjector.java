package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

/**
 * Fills PreferencesView's prefs and colorsModel fields from the component's bindings.
 */
public final class PreferencesViewInjector {
  public static void injectAppPreferences(PreferencesView instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectColorsModel(PreferencesView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
