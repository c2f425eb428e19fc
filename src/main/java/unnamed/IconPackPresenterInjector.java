/*
 * Sets an OnboardingPresenter's iconPackManager and settingsModel fields. injectFields takes one
 * value from each of the two providers and stores it through the matching static setter, which
 * writes the field directly.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconPackPresenterInjector implements MembersInjector<OnboardingPresenter> {
  @Override
  public void injectMembers(OnboardingPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(OnboardingPresenter instance) {
    setIconPacksManager(instance, iconPacksManagerProvider.get());
    setModel(instance, modelProvider.get());
  }

  public static void setIconPacksManager(
      OnboardingPresenter instance, IconManager iconPacksManager) {
    instance.iconPackManager = iconPacksManager;
  }

  public static void setModel(OnboardingPresenter instance, SettingsStore settingsStore) {
    instance.settingsModel = settingsStore;
  }

  private Provider<IconManager> iconPacksManagerProvider;

  private Provider<SettingsStore> modelProvider;
}
