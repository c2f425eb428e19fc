package unnamed;

/**
 * Fills ActivityTarget's database field from the component's bindings.
 */
public final class ActivityTargetInjector {
  public static void injectContext(ActivityTarget instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
