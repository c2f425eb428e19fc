/*
 * Dagger module that builds app-wide objects from one SupadupaApplication: preferences, the
 * databases, the colour and settings models, the presenters, a drawable cache sized from the
 * device's memory class, and the icon and launcher managers the application already holds. The
 * factories in this package each call one of these methods and null-check the result. Methods
 * marked @Singleton keep one instance per scoped component. Unmarked ones run again on every
 * request, so callers get a new presenter or re-read the application's field each time.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.model.search.SearchHistoryDB;
import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule2 {

    /**
     * Source for every provider here; the Application, Context and SupadupaApplication bindings
     * all return this same object.
     */
    SupadupaApplication application;

    /**
     * Constructor that gives the Dagger injector the application, which it needs.
     */
    public AppModule2(SupadupaApplication application){
        this.application = application;
    }

    @Provides @Singleton
    public AppPreferences providePreferences() {
        return new AppPreferences(this.application);
    }

    @Provides @Singleton
    public Application provideApplication(){
        return this.application;
    }

    @Provides @Singleton
    public SupadupaApplication provideSupadupaApplication() {
        return (SupadupaApplication) this.application;
    }

    /**
     * The provider that gives the app permanent access to the applications context.
     */
    @Provides @Singleton
    public Context provideContext(){
        return this.application;
    }

    @Provides @Singleton
    public ThemeSettingsPresenter provideThemePresenter2(){
        return new ThemeSettingsPresenter();
    }

    /**
     * No scope, so each injection point receives its own BlacklistPresenter.
     */
    @Provides
    public BlacklistPresenter provideAnalyticsTracker() {
        return new BlacklistPresenter();
    }

    @Provides @Singleton
    public SearchPresenter provideImageFetcher(){
        return new SearchPresenter();
    }

    @Provides @Singleton
    public AppDrawerPresenter provideNetworkMonitor(){
        return new AppDrawerPresenter();
    }

    @Provides
    public IconSearchPresenter provideIconSearchPresenter(){
        return new IconSearchPresenter();
    }

    @Provides @Singleton
    public ThemePresenter provideColorPalette(){
        return new ThemePresenter();
    }

    @Provides @Singleton
    public SettingsSectionPresenter provideSearchIndex(){
        return new SettingsSectionPresenter();
    }

    @Provides @Singleton
    public DrawableCache provideBitmapCache(){
        ActivityManager am = (ActivityManager) this.application.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes, so this is one eighth of it in kilobytes: a 256 MB
        // class gives 256 * 1024 / 8 = 32768.
        int memClass = (am.getMemoryClass() * 1024) / 8;
        return new DrawableCache(memClass);
    }

    @Provides
    public IconPickerPresenter provideTaskRunner(){
        return new IconPickerPresenter();
    }

    @Provides
    public IconManager provideAppStorage() {
        // Not scoped, so each request reads the application's appManager field at that moment, and
        // a null field makes the null check in AppStorageFactory throw.
        return application.appManager;
    }

    @Provides
    public AppIconManager provideAppIconManager() {
        return new AppIconManager(application);
    }

    @Provides @Singleton
    public ColorsPresenter provideIntentRouter(){
        return new ColorsPresenter();
    }

    @Provides @Singleton
    public OnboardingPresenter provideCrashReporter(){
        return new OnboardingPresenter();
    }

    @Provides @Singleton
    public ColorsModel provideColorsModel() {
        return new ColorsModel(this.application);
    }

    @Provides @Singleton
    public SettingsStore provideThemedComponent() {
        return new SettingsStore(this.application);
    }

    @Provides @Singleton
    public PredictionsDB providePredictionsDb() {
        return new PredictionsDB(application);
    }

    @Provides @Singleton
    public HiddenAppsDB provideHiddenAppsDb() { return new HiddenAppsDB(application); }

    @Provides
    public ThemePickerPresenter provideImageLoader(){
        return new ThemePickerPresenter();
    }

    @Provides @Singleton
    public SearchHistoryDB provideSearchHistoryDb() {
        return new SearchHistoryDB(application);
    }

    @Provides @Singleton
    public PermissionHelper provideRepository(){
        return new PermissionHelper();
    }

    @Provides @Singleton
    public HomeLauncherCallbacks provideMainActivity() {
        // Returns the manager the application already holds instead of creating one.
        return application.getLauncherManager();
    }
}
