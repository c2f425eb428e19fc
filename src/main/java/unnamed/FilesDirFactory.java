package unnamed;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the HTTP cache folder of AppModule; a null result fails with the message below.
 */
public final class FilesDirFactory implements Factory<File> {
  private final AppModule module;

  public FilesDirFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheDir(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilesDirFactory create(AppModule module) {
    return new FilesDirFactory(module);
  }
}
