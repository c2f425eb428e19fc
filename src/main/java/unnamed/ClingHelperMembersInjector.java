/*
 * Dagger members injector for ClingHelper: each injectMembers call takes one value from each
 * provider and assigns it directly to the helper's public prefs and colorsModel fields.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClingHelperMembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object object) {
        // The cast throws ClassCastException for any object that is not a ClingHelper.
        injectFields((ClingHelper) object);
    }

    public void injectFields(ClingHelper instance) {
        setPrefs(instance, prefsProvider.get());
        setColorsModel(instance, colorsProvider.get());
    }

    private Provider<AppPreferences> prefsProvider;

    private Provider<ColorsModel> colorsProvider;

    public ClingHelperMembersInjector(
            Provider<AppPreferences> prefsProvider,
            Provider<ColorsModel> colorsProvider) {
        this.prefsProvider = prefsProvider;
        this.colorsProvider = colorsProvider;
    }


    /**
     * Static setters write the public fields directly, so ClingHelper needs no setters of its own.
     */
    public static void setPrefs(ClingHelper instance, AppPreferences prefs0) {
        instance.prefs = prefs0;
    }

    public static void setColorsModel(ClingHelper instance, ColorsModel colors0) {
        instance.colorsModel = colors0;
    }
}
