/*
 * Fills four fields of a SupadupaHotseat from three providers given to the constructor: presenter
 * from HomeLauncherCallbacks, both clockPresenter and secondClockPresenter from SettingsStore, and
 * colorsModel from ColorsModel. injectMembers casts its argument, and injectHotseat calls the
 * static setters in a fixed order.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.SupadupaHotseat;

import dagger.MembersInjector;

public final class SupadupaHotseatMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  /**
   * Feeds both SettingsStore fields, clockPresenter and secondClockPresenter.
   */
  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  public SupadupaHotseatMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider,
      javax.inject.Provider<SettingsStore> clockPresenterProvider,
      javax.inject.Provider<ColorsModel> colorsModelProvider) {
    this.dirProvider = dirProvider;
    this.clockPresenterProvider = clockPresenterProvider;
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectHotseat((SupadupaHotseat) instance);
  }

  public void injectHotseat(SupadupaHotseat instance) {
    setPresenter(instance, dirProvider.get());
    setClockPresenter(instance, clockPresenterProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
    // clockPresenterProvider is asked a second time here, so secondClockPresenter and
    // clockPresenter hold the same object only if the provider returns one shared instance.
    setSecondClockPresenter(instance, clockPresenterProvider.get());
  }

  public static void setPresenter(SupadupaHotseat instance, HomeLauncherCallbacks presenter) {
    instance.presenter = presenter;
  }

  public static void setClockPresenter(SupadupaHotseat instance, SettingsStore clockPresenter) {
    instance.clockPresenter = clockPresenter;
  }

  public static void setColorsModel(SupadupaHotseat instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  public static void setSecondClockPresenter(SupadupaHotseat instance,
      SettingsStore secondClockPresenter) {
    instance.secondClockPresenter = secondClockPresenter;
  }
}
