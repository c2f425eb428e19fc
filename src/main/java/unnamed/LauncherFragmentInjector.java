package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LauncherFragment's launcher field from the component's bindings.
 */
public final class LauncherFragmentInjector implements MembersInjector<LauncherFragment> {
  private final Provider<HomeLauncherCallbacks> launcherProvider;

  public LauncherFragmentInjector(Provider<HomeLauncherCallbacks> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    injectLauncher(instance, launcherProvider.get());
  }

  public static void injectLauncher(LauncherFragment instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }
}
