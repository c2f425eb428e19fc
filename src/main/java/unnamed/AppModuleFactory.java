package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Gives the OkHttp client builder of AppModule; a null result fails with the message below.
 */
public final class AppModuleFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  public AppModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleFactory create(AppModule module) {
    return new AppModuleFactory(module);
  }
}
