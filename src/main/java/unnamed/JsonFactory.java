/*
 * Each get() first takes an ObjectMapper from the mapper provider and then passes it to the
 * module's provideConverterFactory. Nothing is cached here, so every call reaches both the
 * provider and the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fasterxml.jackson.databind.ObjectMapper;
import retrofit2.Converter;

/**
 * Gives the JSON converter factory of AppModule; a null result fails with the message below.
 */
public final class JsonFactory implements Factory<Converter.Factory> {
  private final AppModule module;
  private final Provider<ObjectMapper> mapper;

  public JsonFactory(AppModule module, Provider<ObjectMapper> mapper) {
    this.module = module;
    this.mapper = mapper;
  }

  @Override
  public Converter.Factory get() {
    // The mapper is fetched before the module runs, so a failing mapper provider makes get() fail
    // without the module being called.
    return Preconditions.checkNotNull(
        module.provideConverterFactory(mapper.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JsonFactory create(AppModule module, Provider<ObjectMapper> mapper) {
    return new JsonFactory(module, mapper);
  }
}
