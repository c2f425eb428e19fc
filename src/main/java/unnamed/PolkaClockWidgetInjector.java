/*
 * Dagger members injector that writes the SettingsStore from its provider into a
 * PolkaClockWidget's preferenceStore field.
 */
package unnamed;

import com.brilaro.supadupa.ui.widget.PolkaClockWidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolkaClockWidgetInjector implements MembersInjector {
  private Provider<SettingsStore> modelProvider;

  public PolkaClockWidgetInjector(Provider<SettingsStore> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(Object arg) {
    injectWidget((PolkaClockWidget) arg);
  }

  public void injectWidget(PolkaClockWidget instance) {
    // The provider is asked again on each call, so its scoping decides whether widgets share one
    // store.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(PolkaClockWidget instance, SettingsStore model) {
    instance.preferenceStore = model;
  }
}
