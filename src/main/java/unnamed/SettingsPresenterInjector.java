/*
 * Sets a ThemePickerPresenter's settingsModel and launcher fields from two providers passed to the
 * constructor. injectFields, reached through injectMembers, fetches one value from each provider
 * per call and assigns it through a static setter, settings store first and launcher second.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenterInjector implements MembersInjector<ThemePickerPresenter> {
  public SettingsPresenterInjector(
      Provider<SettingsStore> modelProvider, Provider<HomeLauncherCallbacks> launcherProvider) {
    this.modelProvider = modelProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public void injectMembers(ThemePickerPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(ThemePickerPresenter instance) {
    setModel(instance, modelProvider.get());
    setLauncher(instance, launcherProvider.get());
  }

  public static void setModel(ThemePickerPresenter instance, SettingsStore settingsStore) {
    instance.settingsModel = settingsStore;
  }

  public static void setLauncher(ThemePickerPresenter instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  private Provider<SettingsStore> modelProvider;

  private Provider<HomeLauncherCallbacks> launcherProvider;
}
