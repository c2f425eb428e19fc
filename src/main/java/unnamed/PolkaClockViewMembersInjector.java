/*
 * Gives a PolkaClockView the SettingsStore it keeps in its model field. injectMembers casts the
 * argument to PolkaClockView, then injectView asks the constructor's provider for one value and
 * the static setter stores it.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.PolkaClockView;

import dagger.MembersInjector;

public final class PolkaClockViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  public PolkaClockViewMembersInjector(
      javax.inject.Provider<SettingsStore> clockPresenterProvider) {
    this.clockPresenterProvider = clockPresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((PolkaClockView) instance);
  }

  public void injectView(PolkaClockView instance) {
    setClockPresenter(instance, clockPresenterProvider.get());
  }

  public static void setClockPresenter(PolkaClockView instance, SettingsStore clockPresenter) {
    instance.model = clockPresenter;
  }
}
