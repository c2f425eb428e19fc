package unnamed;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both WallpaperAdapter2 fields from their providers. injectMembers casts its argument, so
 * any other type throws ClassCastException.
 */
public final class WallpaperFeedAdapterMembersInjector implements MembersInjector {
  private Provider<Picasso> imageLoaderProvider;

  private Provider<WallpaperDatabase> databaseProvider;

  public WallpaperFeedAdapterMembersInjector(
      Provider<Picasso> imageLoaderProvider, Provider<WallpaperDatabase> databaseProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((WallpaperAdapter2) instance);
  }

  public void injectDependencies(WallpaperAdapter2 adapter) {
    injectImageLoader(adapter, imageLoaderProvider.get());
    injectDatabase(adapter, databaseProvider.get());
  }

  public static void injectImageLoader(WallpaperAdapter2 instance, Picasso imageLoader) {
    instance.picasso = imageLoader;
  }

  public static void injectDatabase(WallpaperAdapter2 instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
