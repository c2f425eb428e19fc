package unnamed;

import dagger.internal.Preconditions;

/**
 * Gives the wallpaper feed presenter of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ThemeProvider {
  public static ActivityTarget create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideWallpaperPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
