/*
 * Dagger members injector for BlurDrawerView that stores three providers and, on each inject call,
 * writes a launcher-callbacks object, a colors model and a settings store into the view's public
 * fields. injectMembers only forwards to inject, and the static setters let a caller assign one
 * field without touching the others.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.BlurDrawerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlurDrawerViewMembersInjector implements MembersInjector<BlurDrawerView> {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<ColorsModel> colorsModelProvider;

  private Provider<SettingsStore> settingsModelProvider;

  public BlurDrawerViewMembersInjector(
      Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<ColorsModel> colorsModelProvider,
      Provider<SettingsStore> settingsModelProvider) {
    this.launcherProvider = launcherProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.settingsModelProvider = settingsModelProvider;
  }

  @Override
  public void injectMembers(final BlurDrawerView instance) {
    inject(instance);
  }

  /**
   * Providers are read in declaration order; if one throws, the fields after it keep their earlier
   * values.
   */
  public void inject(final BlurDrawerView instance) {
    setLauncher(instance, launcherProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
    setSettingsModel(instance, settingsModelProvider.get());
  }

  public static void setLauncher(BlurDrawerView instance,
      HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  public static void setColorsModel(BlurDrawerView instance,
      ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  public static void setSettingsModel(BlurDrawerView instance,
      SettingsStore settingsModel) {
    // The settings store goes into the view's settingsModel field.
    instance.settingsModel = settingsModel;
  }
}
