/*
 * Copies a Picasso and a WallpaperDatabase from two providers into a WallpaperFeedAdapter's
 * fields. The generic injectMembers entry narrows its Object to the adapter and passes it to
 * injectDependencies. That method reads each provider once per call and hands each value to a
 * static setter, which callers holding the values can also use directly without providers.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both WallpaperFeedAdapter fields from their providers. injectMembers casts its argument, so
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
    injectDependencies((WallpaperFeedAdapter) instance);
  }

  public void injectDependencies(WallpaperFeedAdapter adapter) {
    // get runs on every injection, so whether adapters share one image loader depends on how that
    // binding supplies it.
    injectImageLoader(adapter, imageLoaderProvider.get());
    injectDatabase(adapter, databaseProvider.get());
  }

  public static void injectImageLoader(WallpaperFeedAdapter instance, Picasso imageLoader) {
    instance.picasso = imageLoader;
  }

  public static void injectDatabase(WallpaperFeedAdapter instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
