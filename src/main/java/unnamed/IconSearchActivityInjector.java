/*
 * Fills IconSearchActivity's presenter and launcher fields, in that order, with one value from
 * each provider per injection. Each assignment is done by a static setter that can also be called
 * directly.
 */
package unnamed;

import com.brilaro.supadupa.ui.activity.IconSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconSearchActivityInjector implements MembersInjector<IconSearchActivity> {
    
    private Provider<IconSearchPresenter> presenterProvider;
    
    private Provider<HomeLauncherCallbacks> themeProvider;
    
    @Override
    public void injectMembers(IconSearchActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(IconSearchActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectTheme(instance, themeProvider.get());
    }
    
    public static void injectPresenter(IconSearchActivity instance, IconSearchPresenter presenter) {
        instance.presenter = presenter;
    }
    
    /**
     * The HomeLauncherCallbacks value is stored in the launcher field.
     */
    public static void injectTheme(IconSearchActivity instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }
    
}
