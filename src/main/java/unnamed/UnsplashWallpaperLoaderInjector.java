package unnamed;

/**
 * Fills UnsplashWallpaperLoader's service field from the component's bindings.
 */
public final class UnsplashWallpaperLoaderInjector {
  public static void injectLauncher(UnsplashWallpaperLoader instance, UnsplashService service) {
    instance.service = service;
  }
}
