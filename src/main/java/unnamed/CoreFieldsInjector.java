/*
 * Fills four fields of a SettingsSectionPresenter from Dagger providers. injectMembers delegates
 * to injectFields, which calls get() on each provider once and assigns the results in this order:
 * settings store, launcher callbacks, hidden-apps database, predictions database. The static
 * inject methods assign a single field directly, for callers that already hold the value.
 */
package unnamed;

import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoreFieldsInjector implements MembersInjector<SettingsSectionPresenter> {
    
    private Provider<com.brilaro.supadupa.model.HiddenAppsDB> hiddenAppsDbProvider;
    
    /**
     * Supplies HomeLauncherCallbacks, which injectTheme stores in the presenter's launcher field.
     */
    private Provider<HomeLauncherCallbacks> themeProvider;
    
    private Provider<SettingsStore> settingsStoreProvider;
    
    private Provider<com.brilaro.supadupa.model.PredictionsDB> predictionsDbProvider;

    public CoreFieldsInjector(
            Provider<com.brilaro.supadupa.model.HiddenAppsDB> hiddenAppsDbProvider,
            Provider<HomeLauncherCallbacks> themeProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<com.brilaro.supadupa.model.PredictionsDB> predictionsDbProvider) {
        this.hiddenAppsDbProvider = hiddenAppsDbProvider;
        this.themeProvider = themeProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.predictionsDbProvider = predictionsDbProvider;
    }
    
    @Override
    public void injectMembers(SettingsSectionPresenter instance) {
        injectFields(instance);
    }
    
    public void injectFields(SettingsSectionPresenter instance) {
        // Each provider is asked once per injection; whether repeated injections share one
        // instance depends on the provider's scope.
        injectSettingsStore(instance, settingsStoreProvider.get());
        injectTheme(instance, themeProvider.get());
        injectHiddenAppsDb(instance, hiddenAppsDbProvider.get());
        injectPredictionsDb(instance, predictionsDbProvider.get());
    }
    
    public static void injectSettingsStore(SettingsSectionPresenter instance, SettingsStore settingsModel) {
        instance.settingsModel = settingsModel;
    }
    
    public static void injectTheme(SettingsSectionPresenter instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }
    
    public static void injectHiddenAppsDb(SettingsSectionPresenter instance, HiddenAppsDB hiddenAppsDB) {
        instance.hiddenAppsDB = hiddenAppsDB;
    }
    
    public static void injectPredictionsDb(SettingsSectionPresenter instance, PredictionsDB predictionsDB) {
        instance.predictionsDB = predictionsDB;
    }
    
}
