package unnamed;

/**
 * Fills GalleryWallpaperLoader's fileUtils and database fields from the component's bindings.
 */
public final class GalleryWallpaperLoaderInjector {
  public static void injectGallery(GalleryWallpaperLoader instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectContext(GalleryWallpaperLoader instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
