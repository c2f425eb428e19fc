/*
 * Fills ThemeSettingsPresenter's seven injected fields from six providers. injectMembers casts its
 * argument and calls injectFields. injectFields calls get() on a provider for each field and
 * stores the result through that field's static setter, which can also be called alone to set one
 * field. An argument of any other type fails the cast with ClassCastException.
 */
package unnamed;

import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePresenterMembersInjector implements MembersInjector {

   @Override
   public void injectMembers(Object object) {
       injectFields((ThemeSettingsPresenter) object);
   }
     /**
      * Each setter writes a separate field, so the order of these calls does not change the
      * result.
      */
     public void injectFields(ThemeSettingsPresenter instance) {
       setColorsModel(instance, colorsModelProvider.get());
       setSettingsModel(instance, settingsModelProvider.get());
       // colorsModel and installedColorsModel both come from colorsModelProvider through separate
       // get() calls; whether they share one instance depends on that provider.
       setInstalledColorsModel(instance, colorsModelProvider.get());
       setIconPackManager(instance, iconPackManagerProvider.get());
       setLauncher(instance, launcherProvider.get());
       setPredictionsDB(instance, predictionsDBProvider.get());
       setHiddenAppsDB(instance, hiddenAppsDBProvider.get());
   }
       private Provider<ColorsModel> colorsModelProvider;
       private Provider<SettingsStore> settingsModelProvider;
       private Provider<IconManager> iconPackManagerProvider;
       private Provider<HomeLauncherCallbacks> launcherProvider;
       private Provider<PredictionsDB> predictionsDBProvider;
       private Provider<HiddenAppsDB> hiddenAppsDBProvider;

       /**
        * Only keeps the providers; nothing is fetched until injectFields runs.
        */
       public ThemePresenterMembersInjector(
           Provider<ColorsModel> colorsModelProvider,
           Provider<SettingsStore> settingsModelProvider,
           Provider<IconManager> iconPackManagerProvider,
           Provider<HomeLauncherCallbacks> launcherProvider,
           Provider<PredictionsDB> predictionsDBProvider,
           Provider<HiddenAppsDB> hiddenAppsDBProvider) {
         this.colorsModelProvider = colorsModelProvider;
         this.settingsModelProvider = settingsModelProvider;
         this.iconPackManagerProvider = iconPackManagerProvider;
         this.launcherProvider = launcherProvider;
         this.predictionsDBProvider = predictionsDBProvider;
         this.hiddenAppsDBProvider = hiddenAppsDBProvider;
       }

     public static void setColorsModel(ThemeSettingsPresenter instance, ColorsModel colorsModel) {
       instance.colorsModel = colorsModel;
   }
     public static void setSettingsModel(ThemeSettingsPresenter instance, SettingsStore settingsStore) {
       instance.settingsModel = settingsStore;
   }
     /**
      * installedColorsModel is the field ThemeSettingsPresenter.setInstalledColors writes through,
      * while loadState reads installed colors from colorsModel.
      */
     public static void setInstalledColorsModel(ThemeSettingsPresenter instance, ColorsModel colorsModel) {
       instance.installedColorsModel = colorsModel;
   }
     public static void setIconPackManager(ThemeSettingsPresenter instance, IconManager iconManager) {
       instance.iconPackManager = iconManager;
   }
     public static void setLauncher(ThemeSettingsPresenter instance, HomeLauncherCallbacks launcher) {
       instance.launcher = launcher;
   }
     public static void setPredictionsDB(ThemeSettingsPresenter instance, PredictionsDB predictionsDB) {
       instance.predictionsDB = predictionsDB;
   }
     public static void setHiddenAppsDB(ThemeSettingsPresenter instance, HiddenAppsDB hiddenAppsDB) {
       instance.hiddenAppsDB = hiddenAppsDB;
   }
}
