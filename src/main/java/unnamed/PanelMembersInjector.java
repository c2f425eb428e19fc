package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both fields of SettingsAdapter2 directly. injectMembers casts its argument, so any other
 * type throws ClassCastException.
 */
public final class PanelMembersInjector implements MembersInjector {
  private Provider<SettingsStore> settingsModelProvider;

  private Provider<HomeLauncherCallbacks> preferencesProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SettingsAdapter2) instance);
  }

  public void injectDependencies(SettingsAdapter2 panel) {
    injectSettingsModel(panel, settingsModelProvider.get());
    injectPreferences(panel, preferencesProvider.get());
  }

  public static void injectSettingsModel(SettingsAdapter2 instance, SettingsStore settingsModel) {
    instance.settingsModel = settingsModel;
  }

  public static void injectPreferences(SettingsAdapter2 instance, HomeLauncherCallbacks preferences) {
    instance.preferences = preferences;
  }
}
