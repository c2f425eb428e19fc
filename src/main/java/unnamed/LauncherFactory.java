/*
 * Each get() takes a Retrofit instance from the retrofit provider and passes it to the module's
 * provideLauncher. Nothing is cached here, so every call asks both the provider and the module
 * again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Gives the Unsplash service of AppModule; a null result fails with the message below.
 */
public final class LauncherFactory implements Factory<UnsplashService> {
  private final AppModule module;
  private final Provider<Retrofit> retrofit;

  public LauncherFactory(AppModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public UnsplashService get() {
    return Preconditions.checkNotNull(
        module.provideLauncher(retrofit.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; no service is built until get() is first called.
   */
  public static LauncherFactory create(AppModule module, Provider<Retrofit> retrofit) {
    return new LauncherFactory(module, retrofit);
  }
}
