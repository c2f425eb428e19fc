package unnamed;

/**
 * Fills UnsplashWallpaperLoader's service field from the component's bindings.
 */
public final class UnsplashWallpaperLoaderInjector {
  public static void injectLauncher(UnsplashWallpaperLoader instance, Launcher2 service) {
    instance.service = service;
  }
}
