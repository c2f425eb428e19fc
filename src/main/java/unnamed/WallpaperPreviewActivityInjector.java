/*
 * Sets WallpaperPreviewActivity's database field to one WallpaperDatabase from the provider per
 * injection. injectMembers goes through injectFields, which calls the static injectDatabase.
 */
package unnamed;

import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpaperPreviewActivityInjector implements MembersInjector<WallpaperPreviewActivity> {
    
    private Provider<WallpaperDatabase> databaseProvider;

    public WallpaperPreviewActivityInjector(Provider<WallpaperDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
    
    @Override
    public void injectMembers(WallpaperPreviewActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(WallpaperPreviewActivity instance) {
        injectDatabase(instance, databaseProvider.get());
    }
    
    /**
     * Static form, used to assign the database without a provider.
     */
    public static void injectDatabase(WallpaperPreviewActivity instance, WallpaperDatabase database) {
        instance.database = database;
    }
    
}
