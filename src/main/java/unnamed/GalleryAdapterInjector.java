package unnamed;

/**
 * Fills GalleryAdapter's database field from the component's bindings.
 */
public final class GalleryAdapterInjector {
  public static void injectContext(GalleryAdapter instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
