/*
 * Dagger module that builds a StorIOContentResolver on top of the application's Android
 * ContentResolver, marked @Singleton so a scoped component keeps one instance for the app.
 */
package unnamed;

import android.app.Application;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.impl.DefaultStorIOContentResolver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * ContentModule provides instances of StorIOContentResolver.
 */
@Module
public class ContentModule {

    @Provides @Singleton
    StorIOContentResolver provideContentIndex(Application application) {
        return DefaultStorIOContentResolver.builder()
                .contentResolver(application.getContentResolver())
                .build();
    }
}
