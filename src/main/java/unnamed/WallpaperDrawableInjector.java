package unnamed;

/**
 * Fills WallpaperDrawable's launcher field from the component's bindings.
 */
public final class WallpaperDrawableInjector {
  public static void setLauncher(WallpaperDrawable instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }
}
