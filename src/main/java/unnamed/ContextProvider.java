package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the wallpaper database of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ContextProvider implements Factory<WallpaperDatabase> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public WallpaperDatabase get() {
    return create(module);
  }

  public static WallpaperDatabase create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideWallpaperDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
