package unnamed;

import dagger.internal.Preconditions;

/**
 * Gives the wallpaper database of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ContextProvider {
  public static WallpaperDatabase create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideWallpaperDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
