/*
 * Dagger factory for the Retrofit builder binding: each get() takes a converter factory from its
 * provider and hands it to AppModule.provideRetrofitBuilder, failing with NullPointerException on
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives the Retrofit builder of AppModule; a null result fails with the message below.
 */
public final class FactoryFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;
  private final Provider<Converter.Factory> converterFactory;

  public FactoryFactory(AppModule module, Provider<Converter.Factory> converterFactory) {
    this.module = module;
    this.converterFactory = converterFactory;
  }

  @Override
  public Retrofit.Builder get() {
    // Holds no instance, so each call makes a new builder and rereads the base URL.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(converterFactory.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryFactory create(AppModule module, Provider<Converter.Factory> converterFactory) {
    return new FactoryFactory(module, converterFactory);
  }
}
