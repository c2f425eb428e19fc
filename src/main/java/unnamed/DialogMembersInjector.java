/*
 * Dagger members injector for SectionFragment. It holds providers for launcher callbacks, a
 * settings-section presenter and a settings store, and each inject call reads all three and writes
 * them into the fragment's launcher, presenter and model fields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogMembersInjector implements MembersInjector<SectionFragment> {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<SettingsSectionPresenter> presenterProvider;

  private Provider<SettingsStore> modelProvider;

  public DialogMembersInjector(Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<SettingsSectionPresenter> presenterProvider,
      Provider<SettingsStore> modelProvider) {
    this.launcherProvider = launcherProvider;
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(final SectionFragment instance) {
    inject(instance);
  }

  public void inject(final SectionFragment instance) {
    // setDialogFactory writes the launcher field; order is launcher, presenter, model.
    setDialogFactory(instance, launcherProvider.get());
    setPresenter(instance, presenterProvider.get());
    setModel(instance, modelProvider.get());
  }

  public static void setDialogFactory(SectionFragment instance,
      HomeLauncherCallbacks dialogFactory) {
    instance.launcher = dialogFactory;
  }

  public static void setPresenter(SectionFragment instance,
      SettingsSectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setModel(SectionFragment instance,
      SettingsStore model) {
    instance.model = model;
  }
}
