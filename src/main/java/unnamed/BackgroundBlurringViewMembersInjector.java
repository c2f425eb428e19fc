/*
 * Fills the three dependency fields of a BackgroundBlurringView from the providers passed to the
 * constructor. injectMembers casts its argument and delegates to injectView, which calls get() on
 * each provider once and hands the result to a static setter that writes the matching field
 * directly.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.widget.BackgroundBlurringView;

import dagger.MembersInjector;

public final class BackgroundBlurringViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  public BackgroundBlurringViewMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider,
      javax.inject.Provider<SettingsStore> clockPresenterProvider,
      javax.inject.Provider<ColorsModel> colorsModelProvider) {
    this.dirProvider = dirProvider;
    this.clockPresenterProvider = clockPresenterProvider;
    this.colorsModelProvider = colorsModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any object that is not a BackgroundBlurringView makes this cast throw
    // ClassCastException.
    injectView((BackgroundBlurringView) instance);
  }

  public void injectView(BackgroundBlurringView instance) {
    // Each field gets whatever its provider's get() returns at this moment, overwriting any value
    // the field held before.
    setPresenter(instance, dirProvider.get());
    setClockPresenter(instance, clockPresenterProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setPresenter(BackgroundBlurringView instance, HomeLauncherCallbacks presenter) {
    instance.presenter = presenter;
  }

  public static void setClockPresenter(BackgroundBlurringView instance,
      SettingsStore clockPresenter) {
    instance.clockPresenter = clockPresenter;
  }

  public static void setColorsModel(BackgroundBlurringView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
