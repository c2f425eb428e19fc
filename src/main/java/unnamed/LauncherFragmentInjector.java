package unnamed;

/**
 * Fills LauncherFragment's launcher field from the component's bindings.
 */
public final class LauncherFragmentInjector {
  public static void injectLauncher(LauncherFragment instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }
}
