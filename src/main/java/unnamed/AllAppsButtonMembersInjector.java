/*
 * Dagger members injector that fills an AllAppsButton's settings store, colors model and
 * launcher-callbacks fields from three providers given at construction. injectMembers hands off to
 * inject, which calls get on each provider once per call and writes each result through a static
 * setter. The setters can also be called alone to set one field.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.AllAppsButton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAppsButtonMembersInjector implements MembersInjector<AllAppsButton> {
  private Provider<SettingsStore> prefsProvider;

  private Provider<ColorsModel> colorsModelProvider;

  private Provider<HomeLauncherCallbacks> launcherProvider;

  public AllAppsButtonMembersInjector(Provider<SettingsStore> prefsProvider,
      Provider<ColorsModel> colorsModelProvider,
      Provider<HomeLauncherCallbacks> launcherProvider) {
    this.prefsProvider = prefsProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public void injectMembers(final AllAppsButton instance) {
    inject(instance);
  }

  /**
   * Fields are set in the order settings, colors, launcher, so a provider that throws leaves the
   * fields after it unset.
   */
  public void inject(final AllAppsButton instance) {
    setPrefs(instance, prefsProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
    setLauncher(instance, launcherProvider.get());
  }

  public static void setPrefs(AllAppsButton instance, SettingsStore prefs) {
    instance.prefs = prefs;
  }

  public static void setColorsModel(AllAppsButton instance,
      ColorsModel colorsModel) {
    // The colors model is stored in the view's field named manager.
    instance.manager = colorsModel;
  }

  public static void setLauncher(AllAppsButton instance,
      HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }
}
