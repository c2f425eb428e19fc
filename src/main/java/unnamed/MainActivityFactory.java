/*
 * Dagger factory for HomeLauncherCallbacks; each get() returns the launcher manager the
 * application already holds, via AppModule2.provideMainActivity, and throws if that returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityFactory implements Factory<HomeLauncherCallbacks> {
  private final AppModule2 module;

  public MainActivityFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public HomeLauncherCallbacks get() {
    return provideMainActivity();
  }

  public HomeLauncherCallbacks provideMainActivity() {
    return Preconditions.checkNotNull(
        module.provideMainActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static MainActivityFactory create(AppModule2 module) {
    return new MainActivityFactory(module);
  }
}
