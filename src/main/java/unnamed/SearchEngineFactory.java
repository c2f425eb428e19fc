/*
 * Builds a Retrofit instance for dependency injection by taking a client builder, cache, converter
 * factory and Retrofit builder from their providers and passing them to AppModule.provideRetrofit.
 * The static create method only wraps the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives the Retrofit instance of AppModule; a null result fails with the message below.
 */
public final class SearchEngineFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<OkHttpClient.Builder> clientBuilder;
  private final Provider<Cache> cache;
  private final Provider<Converter.Factory> converterFactory;
  private final Provider<Retrofit.Builder> retrofitBuilder;

  /**
   * The providers are stored without being called, so nothing is built until get() runs.
   */
  public SearchEngineFactory(AppModule module, Provider<OkHttpClient.Builder> clientBuilder, Provider<Cache> cache, Provider<Converter.Factory> converterFactory, Provider<Retrofit.Builder> retrofitBuilder) {
    this.module = module;
    this.clientBuilder = clientBuilder;
    this.cache = cache;
    this.converterFactory = converterFactory;
    this.retrofitBuilder = retrofitBuilder;
  }

  @Override
  public Retrofit get() {
    // Each call asks every provider again and keeps no Retrofit, so each call makes a fresh
    // provideRetrofit call. A null result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientBuilder.get(), cache.get(), converterFactory.get(), retrofitBuilder.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchEngineFactory create(AppModule module, Provider<OkHttpClient.Builder> clientBuilder, Provider<Cache> cache, Provider<Converter.Factory> converterFactory, Provider<Retrofit.Builder> retrofitBuilder) {
    return new SearchEngineFactory(module, clientBuilder, cache, converterFactory, retrofitBuilder);
  }
}
