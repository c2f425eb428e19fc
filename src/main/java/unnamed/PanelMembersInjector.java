/*
 * Gives a ThemeSettingsAdapter its settingsModel and preferences by reading one value from each
 * Provider per injectDependencies call, settings first. The static setters assign a single field
 * from a ready value and do not touch the Providers.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both fields of ThemeSettingsAdapter directly. injectMembers casts its argument, so any other
 * type throws ClassCastException.
 */
public final class PanelMembersInjector implements MembersInjector {
  private Provider<SettingsStore> settingsModelProvider;

  private Provider<HomeLauncherCallbacks> preferencesProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((ThemeSettingsAdapter) instance);
  }

  public void injectDependencies(ThemeSettingsAdapter panel) {
    injectSettingsModel(panel, settingsModelProvider.get());
    injectPreferences(panel, preferencesProvider.get());
  }

  public static void injectSettingsModel(ThemeSettingsAdapter instance, SettingsStore settingsModel) {
    instance.settingsModel = settingsModel;
  }

  public static void injectPreferences(ThemeSettingsAdapter instance, HomeLauncherCallbacks preferences) {
    instance.preferences = preferences;
  }
}
