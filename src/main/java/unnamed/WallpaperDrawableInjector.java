package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WallpaperDrawable's launcher field from the component's bindings.
 */
public final class WallpaperDrawableInjector implements MembersInjector<WallpaperDrawable> {
  private final Provider<HomeLauncherCallbacks> launcherProvider;

  public WallpaperDrawableInjector(Provider<HomeLauncherCallbacks> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  @Override
  public void injectMembers(WallpaperDrawable instance) {
    setLauncher(instance, launcherProvider.get());
  }

  public static void setLauncher(WallpaperDrawable instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }
}
