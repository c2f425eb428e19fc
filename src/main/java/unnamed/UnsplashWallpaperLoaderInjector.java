package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UnsplashWallpaperLoader's service field from the component's bindings.
 */
public final class UnsplashWallpaperLoaderInjector implements MembersInjector<UnsplashWallpaperLoader> {
  private final Provider<Launcher2> serviceProvider;

  public UnsplashWallpaperLoaderInjector(Provider<Launcher2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(UnsplashWallpaperLoader instance) {
    injectLauncher(instance, serviceProvider.get());
  }

  public static void injectLauncher(UnsplashWallpaperLoader instance, Launcher2 service) {
    instance.service = service;
  }
}
