package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the saved-wallpaper file access of AppModule. Unscoped: create calls the module on every injection.
 */
public final class GalleryProvider implements Factory<FileUtils> {
  private final AppModule module;

  public GalleryProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public FileUtils get() {
    return create(module);
  }

  public static FileUtils create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideFileUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
