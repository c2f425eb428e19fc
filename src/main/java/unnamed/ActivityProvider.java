package unnamed;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the Picasso image loader of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ActivityProvider implements Factory<Picasso> {
  private final AppModule module;

  public ActivityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return create(module);
  }

  public static Picasso create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideImageLoader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
