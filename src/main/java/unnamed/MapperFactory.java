package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives the Jackson mapper of AppModule; a null result fails with the message below.
 */
public final class MapperFactory implements Factory<ObjectMapper> {
  private final AppModule module;

  public MapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return Preconditions.checkNotNull(
        module.provideObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapperFactory create(AppModule module) {
    return new MapperFactory(module);
  }
}
