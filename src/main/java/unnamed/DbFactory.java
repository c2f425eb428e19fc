/*
 * Dagger factory for the Cache binding: each get() pulls the folder and size from their providers,
 * passes them to AppModule.provideCache and fails with NullPointerException on a null result.
 */
package unnamed;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Gives the HTTP disk cache of AppModule; a null result fails with the message below.
 */
public final class DbFactory implements Factory<Cache> {
  private final AppModule module;
  private final Provider<File> cacheDir;
  private final Provider<Long> cacheSize;

  public DbFactory(AppModule module, Provider<File> cacheDir, Provider<Long> cacheSize) {
    this.module = module;
    this.cacheDir = cacheDir;
    this.cacheSize = cacheSize;
  }

  @Override
  public Cache get() {
    // Nothing is stored here, so every call builds a new Cache.
    return Preconditions.checkNotNull(
        module.provideCache(cacheDir.get(), cacheSize.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbFactory create(AppModule module, Provider<File> cacheDir, Provider<Long> cacheSize) {
    return new DbFactory(module, cacheDir, cacheSize);
  }
}
