/*
 * Fills the colorsModel, launcher and settingsModel fields of a SupadupaIndicatorLines from three
 * providers passed to the constructor. injectMembers casts its argument, and injectLines takes one
 * value from each provider and hands it to the static setter for the matching field; each setter
 * can also be called alone.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.SupadupaIndicatorLines;

import dagger.MembersInjector;

public final class SupadupaIndicatorLinesMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  public SupadupaIndicatorLinesMembersInjector(
      javax.inject.Provider<ColorsModel> colorsModelProvider,
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider,
      javax.inject.Provider<SettingsStore> clockPresenterProvider) {
    this.colorsModelProvider = colorsModelProvider;
    this.dirProvider = dirProvider;
    this.clockPresenterProvider = clockPresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectLines((SupadupaIndicatorLines) instance);
  }

  public void injectLines(SupadupaIndicatorLines instance) {
    // The order is colorsModel, launcher, settingsModel; each setter writes one field and reads
    // none.
    setColorsModel(instance, colorsModelProvider.get());
    setPresenter(instance, dirProvider.get());
    setClockPresenter(instance, clockPresenterProvider.get());
  }

  public static void setColorsModel(SupadupaIndicatorLines instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  /**
   * Stores the HomeLauncherCallbacks in the field named launcher, while setClockPresenter writes
   * settingsModel.
   */
  public static void setPresenter(SupadupaIndicatorLines instance, HomeLauncherCallbacks presenter) {
    instance.launcher = presenter;
  }

  public static void setClockPresenter(SupadupaIndicatorLines instance,
      SettingsStore clockPresenter) {
    instance.settingsModel = clockPresenter;
  }
}
