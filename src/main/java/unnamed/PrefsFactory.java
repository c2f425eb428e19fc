package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the HTTP cache size in bytes of AppModule; a null result fails with the message below.
 */
public final class PrefsFactory implements Factory<Long> {
  private final AppModule module;

  public PrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(
        module.provideCacheSize(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsFactory create(AppModule module) {
    return new PrefsFactory(module);
  }
}
