package unnamed;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * ContentModule provides instances of ContentIndex.
 */
@Module
public class ContentModule {

    /**
     * One index per component, built on the application's ContentResolver.
     */
    @Provides @Singleton
    ContentIndex provideContentIndex(Application application) {
        return DefaultContentIndex.builder()
                .contentResolver(application.getContentResolver())
                .build();
    }
}
