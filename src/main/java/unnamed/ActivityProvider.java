package unnamed;

import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

/**
 * Gives the Picasso image loader of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ActivityProvider {
  public static Picasso create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideImageLoader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
