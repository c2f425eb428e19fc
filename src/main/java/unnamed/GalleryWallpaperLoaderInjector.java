package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GalleryWallpaperLoader's fileUtils and database fields from the component's bindings.
 */
public final class GalleryWallpaperLoaderInjector implements MembersInjector<GalleryWallpaperLoader> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<WallpaperDatabase> databaseProvider;

  public GalleryWallpaperLoaderInjector(Provider<FileUtils> fileUtilsProvider, Provider<WallpaperDatabase> databaseProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(GalleryWallpaperLoader instance) {
    injectGallery(instance, fileUtilsProvider.get());
    injectContext(instance, databaseProvider.get());
  }

  public static void injectGallery(GalleryWallpaperLoader instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectContext(GalleryWallpaperLoader instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
