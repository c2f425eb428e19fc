package unnamed;

import dagger.internal.Preconditions;

/**
 * Gives the saved-wallpaper file access of AppModule. Unscoped: create calls the module on every injection.
 */
public final class GalleryProvider {
  public static FileUtils create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideFileUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
