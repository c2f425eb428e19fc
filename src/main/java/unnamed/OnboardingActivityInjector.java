/*
 * Fills four OnboardingActivity fields from providers. injectFields calls get() once on each and
 * assigns the results in this order: presenter, permission helper, Picasso image loader, settings
 * store. Each assignment is a static method that can be used on its own.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import com.brilaro.supadupa.ui.activity.OnboardingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivityInjector implements MembersInjector<OnboardingActivity> {
    
    private Provider<SettingsStore> settingsStoreProvider;
    
    private Provider<PermissionHelper> permissionHelperProvider;
    
    private Provider<OnboardingPresenter> presenterProvider;
    
    private Provider<Picasso> imageLoaderProvider;
    
    @Override
    public void injectMembers(OnboardingActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(OnboardingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectSettingsStore(instance, settingsStoreProvider.get());
    }
    
    public static void injectPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
        instance.presenter = presenter;
    }
    
    /**
     * The PermissionHelper is stored in the activity's handler field.
     */
    public static void injectPermissionHelper(OnboardingActivity instance, PermissionHelper handler) {
        instance.handler = handler;
    }
    
    /**
     * The Picasso instance goes into the picasso field.
     */
    public static void injectImageLoader(OnboardingActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
    
    /**
     * The SettingsStore is stored in the settingsModel field.
     */
    public static void injectSettingsStore(OnboardingActivity instance, SettingsStore settingsModel) {
        instance.settingsModel = settingsModel;
    }
    
}
