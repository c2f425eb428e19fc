package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GalleryAdapter's database field from the component's bindings.
 */
public final class GalleryAdapterInjector implements MembersInjector<GalleryAdapter> {
  private final Provider<WallpaperDatabase> databaseProvider;

  public GalleryAdapterInjector(Provider<WallpaperDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(GalleryAdapter instance) {
    injectContext(instance, databaseProvider.get());
  }

  public static void injectContext(GalleryAdapter instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
