/*
 * Puts a BlacklistPresenter into HiddenAppsActivity's presenter field. injectMembers goes through
 * injectFields, which takes one value from the provider per injection and hands it to the static
 * injectPresenter.
 */
package unnamed;

import com.brilaro.supadupa.ui.activity.HiddenAppsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiddenAppsActivityInjector implements MembersInjector<HiddenAppsActivity> {
    
    private Provider<BlacklistPresenter> presenterProvider;
    
    public HiddenAppsActivityInjector(Provider<BlacklistPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    
    @Override
    public void injectMembers(HiddenAppsActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(HiddenAppsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    
    /**
     * Static form, used to set the presenter without a provider.
     */
    public static void injectPresenter(HiddenAppsActivity instance, BlacklistPresenter presenter) {
        instance.presenter = presenter;
    }
    
}
