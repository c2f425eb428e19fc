/*
 * Dagger members injector for ProgressTouchController: inject reads launcher callbacks and a
 * settings store from the two providers given at construction and assigns them to the controller's
 * launcher and prefs fields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<ProgressTouchController> {
  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<SettingsStore> prefsProvider;

  public PresenterMembersInjector(Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<SettingsStore> prefsProvider) {
    this.launcherProvider = launcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(final ProgressTouchController instance) {
    inject(instance);
  }

  /**
   * The launcher is set before prefs; each value is fetched afresh from its provider on every
   * call.
   */
  public void inject(final ProgressTouchController instance) {
    setLauncher(instance, launcherProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  public static void setLauncher(ProgressTouchController instance,
      HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  public static void setPrefs(ProgressTouchController instance,
      SettingsStore prefs) {
    instance.prefs = prefs;
  }
}
