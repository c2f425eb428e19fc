/*
 * Dagger module whose singleton bindings chain into the Unsplash client: the cache folder and size
 * make the disk Cache, the ObjectMapper makes the converter factory, the Retrofit builder gets the
 * base URL and converter, and provideRetrofit adds the cached OkHttp client before the service
 * interface is created. The unscoped providers below run their method again on every injection.
 */
package unnamed;

import com.brilaro.supadupa.SupadupaApplication;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The wallpaper-side module: the Unsplash web service (an OkHttp client with a disk cache, a
 * Jackson converter and Retrofit) and the values that fill the wallpaper screens.
 */
@Module
public class AppModule {

    /**
     * Maximum disk cache size in bytes: 10 × 1024 × 1024 = 10,485,760, that is 10 MiB.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    SupadupaApplication application;

    public AppModule(SupadupaApplication application) {
        this.application = application;
    }

    @Provides @Singleton
    public OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides @Singleton
    public File provideCacheDir() {
        // The cache lives in an "http" subfolder of the app's cache directory.
        return new File(application.getCacheDir(), "http");
    }

    @Provides @Singleton
    public Long provideCacheSize() {
        return CACHE_SIZE;
    }

    @Provides @Singleton
    public Cache provideCache(File cacheDir, Long cacheSize) {
        return new Cache(cacheDir, cacheSize);
    }

    @Provides @Singleton
    public ObjectMapper provideObjectMapper() {
        // Ignoring unknown properties lets responses carry fields the model classes lack without
        // failing deserialization.
        return new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Provides @Singleton
    public Converter.Factory provideConverterFactory(ObjectMapper mapper) {
        return JacksonConverterFactory.create(mapper);
    }

    @Provides @Singleton
    public Retrofit.Builder provideRetrofitBuilder(Converter.Factory converterFactory) {
        // The URL is read from Preferences only when this singleton is first built; Retrofit
        // rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(Preferences.get(application).getUnsplashUrl())
                .addConverterFactory(converterFactory);
    }

    @Provides @Singleton
    public Retrofit provideRetrofit(OkHttpClient.Builder clientBuilder, Cache cache,
            Converter.Factory converterFactory, Retrofit.Builder retrofitBuilder) {
        // The shared client builder gets the cache set on it, then a client is built from it for
        // this Retrofit instance.
        return retrofitBuilder
                .client(clientBuilder.cache(cache).build())
                .build();
    }

    @Provides @Singleton
    public UnsplashService provideLauncher(Retrofit retrofit) {
        return retrofit.create(UnsplashService.class);
    }

    @Provides
    public WallpaperDatabase provideWallpaperDatabase() {
        return new WallpaperDatabase(application);
    }

    @Provides
    public Picasso provideImageLoader() {
        return Picasso.with(application);
    }

    @Provides
    public FileUtils provideFileUtils() {
        return new FileUtils(application);
    }

    @Provides
    public FavoritesPresenter provideFavoritesPresenter() {
        // Calls the provider method directly, so the presenter gets its own new database instead
        // of one from the graph.
        return new FavoritesPresenter(provideWallpaperDatabase());
    }

    @Provides
    public ActivityTarget provideWallpaperPresenter() {
        return new ActivityTarget();
    }
}
