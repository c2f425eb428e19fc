/*
 * Dagger members injector that sets the wallpaperRepository field of a WallpaperSizeTask to a
 * WallpaperDatabase requested from the provider on each injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpaperSizeTaskMembersInjector implements MembersInjector<WallpaperSizeTask> {
  private Provider<WallpaperDatabase> serviceProvider;

  public WallpaperSizeTaskMembersInjector(Provider<WallpaperDatabase> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public void injectMembers(WallpaperSizeTask instance) {
    injectFields(instance);
  }

  public void injectFields(WallpaperSizeTask instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance. It assigns whatever it receives,
   * including null.
   */
  public static void injectService(WallpaperSizeTask instance, WallpaperDatabase service) {
    instance.wallpaperRepository = service;
  }
}
