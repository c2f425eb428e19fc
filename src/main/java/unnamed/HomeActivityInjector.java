/*
 * Fills three HomeActivity fields from Dagger providers. injectFields calls get() once on each
 * provider and assigns the results in this order: launcher callbacks, colors model, preferences.
 * Each value goes through a static setter that can also be called on its own. The constructor
 * takes the providers in the order theme, colors, prefs.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.activity.HomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
    
    private Provider<ColorsModel> colorsModelProvider;
    
    private Provider<AppPreferences> prefsProvider;
    
    private Provider<HomeLauncherCallbacks> themeProvider;
    
    public HomeActivityInjector(Provider<HomeLauncherCallbacks> themeProvider,
            Provider<ColorsModel> colorsModelProvider, Provider<AppPreferences> prefsProvider) {
        this.themeProvider = themeProvider;
        this.colorsModelProvider = colorsModelProvider;
        this.prefsProvider = prefsProvider;
    }
    
    @Override
    public void injectMembers(HomeActivity instance) {
        injectFields(instance);
    }
    
    public void injectFields(HomeActivity instance) {
        injectTheme(instance, themeProvider.get());
        injectColorsModel(instance, colorsModelProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }
    
    /**
     * The theme provider's HomeLauncherCallbacks lands in the activity's launcher field.
     */
    public static void injectTheme(HomeActivity instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }
    
    public static void injectColorsModel(HomeActivity instance, ColorsModel colorsModel) {
        instance.colorsModel = colorsModel;
    }
    
    /**
     * The preferences value is stored in the activity's prefs field.
     */
    public static void injectPrefs(HomeActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
    
}
