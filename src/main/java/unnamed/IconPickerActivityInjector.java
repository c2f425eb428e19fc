/*
 * Fills three IconPickerActivity fields from providers. injectFields calls get() once on each
 * provider and assigns the results in this order: presenter, launcher callbacks, IconManager. Each
 * value goes through a static setter that can also be used on its own.
 */
package unnamed;

import com.brilaro.supadupa.ui.activity.IconPickerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconPickerActivityInjector implements MembersInjector<IconPickerActivity> {
    
    private Provider<IconManager> iconManagerProvider;
    
    private Provider<IconPickerPresenter> presenterProvider;
    
    private Provider<HomeLauncherCallbacks> themeProvider;
    
    @Override
    public void injectMembers(IconPickerActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(IconPickerActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectTheme(instance, themeProvider.get());
        injectIconManager(instance, iconManagerProvider.get());
    }
    
    public static void injectPresenter(IconPickerActivity instance, IconPickerPresenter presenter) {
        instance.presenter = presenter;
    }
    
    /**
     * HomeLauncherCallbacks goes into the activity's launcher field.
     */
    public static void injectTheme(IconPickerActivity instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }
    
    /**
     * The IconManager is stored in the activity's themeHelper field.
     */
    public static void injectIconManager(IconPickerActivity instance, IconManager iconManager) {
        instance.themeHelper = iconManager;
    }
    
}
