/*
 * Sets IconsActivity's launcher field to the value from the theme provider each time it injects,
 * using a static setter that can also be called directly.
 */
package unnamed;

import com.brilaro.supadupa.ui.activity.IconsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconsActivityInjector implements MembersInjector<IconsActivity> {
    
    private Provider<HomeLauncherCallbacks> themeProvider;
    
    @Override
    public void injectMembers(IconsActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(IconsActivity instance) {
        injectTheme(instance, themeProvider.get());
    }
    
    public static void injectTheme(IconsActivity instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }
    
}
