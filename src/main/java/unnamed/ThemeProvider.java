package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the wallpaper feed presenter of AppModule. Unscoped: create calls the module on every injection.
 */
public final class ThemeProvider implements Factory<ActivityTarget> {
  private final AppModule module;

  public ThemeProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityTarget get() {
    return create(module);
  }

  public static ActivityTarget create(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideWallpaperPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
