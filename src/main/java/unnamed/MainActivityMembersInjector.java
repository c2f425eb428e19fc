/*
 * Dagger members injector that fills six fields of a HomeLauncherCallbacks from providers: the
 * predictions and hidden-apps databases, the colours model, the settings store, the app
 * preferences and the icon manager. Each injection calls every provider's get() once, in a fixed
 * order, and assigns the value, so unscoped bindings produce a new object per injection. The
 * static inject methods set one field directly, without the providers.
 */
package unnamed;

import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<HomeLauncherCallbacks> {
  private Provider<PredictionsDB> predictionsDbProvider;

  private Provider<ColorsModel> colorsModelProvider;

  private Provider<SettingsStore> themedComponentProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<IconManager> appStorageProvider;

  private Provider<HiddenAppsDB> hiddenAppsDbProvider;

  public MainActivityMembersInjector(Provider<PredictionsDB> predictionsDbProvider,
      Provider<ColorsModel> colorsModelProvider, Provider<SettingsStore> themedComponentProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<IconManager> appStorageProvider,
      Provider<HiddenAppsDB> hiddenAppsDbProvider) {
    this.predictionsDbProvider = predictionsDbProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.themedComponentProvider = themedComponentProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appStorageProvider = appStorageProvider;
    this.hiddenAppsDbProvider = hiddenAppsDbProvider;
  }

  @Override
  public void injectMembers(HomeLauncherCallbacks instance) {
    injectActivity((HomeLauncherCallbacks) instance);
  }
  
  /**
   * Fields are set in this order; if a provider's get() throws, the earlier fields stay assigned
   * and the later ones keep their previous values.
   */
  public void injectActivity (HomeLauncherCallbacks instance) {
    injectPredictionsDb(instance, predictionsDbProvider.get());
    injectColorsModel(instance, colorsModelProvider.get());
    injectThemedComponent(instance, themedComponentProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    // When backed by AppStorageFactory, this reads the application's appManager and throws if that
    // field is still null.
    injectAppStorage(instance, appStorageProvider.get());
    injectHiddenAppsDb(instance, hiddenAppsDbProvider.get());
  }

  /**
   * Writes the field directly, so the target fields must be visible from this package.
   */
  public static void injectPredictionsDb(HomeLauncherCallbacks instance, PredictionsDB predictionsDb) {
    instance.recommendationModel =predictionsDb;
  }

  public static void injectColorsModel(HomeLauncherCallbacks instance, ColorsModel colorsModel) {
    instance.colorsModel =colorsModel;
  }

  public static void injectThemedComponent(HomeLauncherCallbacks instance, SettingsStore themedComponent) {
    instance.settingsModel =themedComponent;
  }

  public static void injectAppPreferences(HomeLauncherCallbacks instance, AppPreferences appPreferences) {
    instance.model =appPreferences;
  }

  public static void injectAppStorage(HomeLauncherCallbacks instance, IconManager appStorage) {
    instance.iconPackManager =appStorage;
  }

  public static void injectHiddenAppsDb(HomeLauncherCallbacks instance, HiddenAppsDB hiddenAppsDb) {
    instance.hiddenDb =hiddenAppsDb;
  }
}
