/*
 * Drives the theme and general settings screen. loadState fills the attached ThemeView with
 * installed and available color themes, icon packs, filtered general settings, search settings,
 * banned apps and hidden apps. Event-bus handlers react to color installs, setting changes,
 * unhidden apps and color broadcasts. They save each change through the injected stores and
 * refresh the affected part of the view when one is attached. Hidden and banned apps are resolved
 * by matching stored class and package names against the launcher's current app list.
 */
package unnamed;

import android.content.ComponentName;
import android.text.TextUtils;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.HitInfo;
import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.Subscribe;

public final class ThemeSettingsPresenter extends BasePresenter<ThemeView> {

   @Override
   public void attachView(ThemeView view) {
      EventBusHelper.INSTANCE.register(this);
      // loadState shows nothing without a view, so the view is set before it runs.
      this.setView(view);
      this.loadState();
   }

   public final void loadState() {
      ThemeView mvpView = (ThemeView) this.getView();
      if (mvpView != null) {
         SupadupaColors installed = this.colorsModel.getInstalled();
         mvpView.showInstalledColors(installed);
         mvpView.showIconPack(IconPackLoader.getIconPacks(this.iconPackManager.iconPackLoader, false, 1, null));
         ArrayList<SupadupaColors> all = this.colorsModel.getAll();
         mvpView.showColors(all);
         Collection values = this.settingsModel.getSettings().values();
         // The filters below work on a copy of the settings values, so removals do not touch the
         // store's map.
         ArrayList list = new ArrayList<>(values);

         // Grid and suggestion options are left out of the general settings.
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            SettingsOption option = (SettingsOption) iterator.next();
            if (CollectionsKt.listOf(new String[]{SettingsStore.Companion.getSuggestionsEnabledKey(), SettingsStore.Companion.getWorkspaceShowLabelsKey(), SettingsStore.Companion.getWorkspaceColumnsKey(), SettingsStore.Companion.getWorkspaceRowsKey(), SettingsStore.Companion.getAllAppsColumnsKey()}).contains(option.getPrefKey())) {
               iterator.remove();
            }
         }

         // Search options are moved to their own list.
         ArrayList<SettingsOption> searchSettings = new ArrayList<>();
         Iterator searchIterator = list.iterator();
         // Example: options for workspace rows, search apps and one other key leave the other
         // option in the general list and put search apps in searchSettings; workspace rows was
         // already dropped above.
         while (searchIterator.hasNext()) {
            SettingsOption option = (SettingsOption) searchIterator.next();
            if (CollectionsKt.listOf(new String[]{SettingsStore.Companion.getSearchEnabledKey(), SettingsStore.Companion.getSearchSuggestionsKey(), SettingsStore.Companion.getSearchEnabled2Key(), SettingsStore.Companion.getSearchAppsKey(), SettingsStore.Companion.getSearchContactsKey(), SettingsStore.Companion.getSearchFilesKey(), SettingsStore.Companion.getSearchMessagesKey()}).contains(option.getPrefKey())) {
               searchIterator.remove();
               searchSettings.add(option);
            }
         }

         mvpView.showSettings(list);
         mvpView.showBannedApps(this.getBannedApps(this.predictionsDB.getBanned()));
         mvpView.showHiddenApps(this.getHiddenApps());
         mvpView.showSearchSettings(searchSettings);
      }

   }

   /**
    * Returns installed apps matching a hidden entry by class and package, in the launcher's app
    * order. The inner loop stops at the first match, so each app appears once. A null app list
    * gives an empty result.
    */
   public final ArrayList<AppInfo> getHiddenApps() {
      List<Pair<String, String>> hiddens = this.hiddenAppsDB.getHidden();
      ArrayList<AppInfo> apps = new ArrayList<>();
      List<AppInfo> allApps = this.launcher.getAllApps();
      if (allApps != null) {
         for (AppInfo appInfo : allApps) {
            for (Pair<String, String> hidden : hiddens) {
               ComponentName c = ViewExtensionsKt.toComponentName(hidden);
               ComponentName componentName = appInfo.componentName;
               if (TextUtils.equals(componentName.getClassName(), c.getClassName())
                     && TextUtils.equals(componentName.getPackageName(), c.getPackageName())) {
                  apps.add(appInfo);
                  break;
               }
            }
         }
      }

      return apps;
   }

   /**
    * Output follows the order of the banned list, and an app is added once for every banned entry
    * naming it. The launcher's app list is fetched again for each entry, and an entry is skipped
    * when that list is null.
    */
   public final ArrayList<AppInfo> getBannedApps(ArrayList<HitInfo> banned) {
      ArrayList<AppInfo> apps1 = new ArrayList<>();
      for (HitInfo hi : banned) {
         List<AppInfo> allApps = this.launcher.getAllApps();
         if (allApps != null) {
            for (AppInfo appInfo : allApps) {
               ComponentName c = appInfo.componentName;
               if (c.getClassName().equals(hi.getComponentClass()) && c.getPackageName().equals(hi.getComponentPackage())) {
                  apps1.add(appInfo);
               }
            }
         }
      }

      return apps1;
   }

   @Override
   public void detachView(ThemeView view) {
      EventBusHelper.INSTANCE.unregister(this);
      this.setView(null);
   }

   @Subscribe
   public final void onEvent(ThemeColorsPublisher event) {
      if (this.getView() != null) {
         ThemeView view = (ThemeView) this.getView();
         SupadupaColors colors = event.colors;
         view.showInstalledColors(colors);
      }

   }

   @Subscribe
   public final void onSettingsEnableAppEvent(SettingsEnableAppEvent event) {
      // Unhiding first and then redrawing keeps the shown hidden list in step with the store.
      this.hiddenAppsDB.unhide((ItemInfo) event.getInfo());
      ThemeView view = (ThemeView) this.getView();
      if (view != null) {
         view.showHiddenApps(this.getHiddenApps());
      }

   }

   @Subscribe
   public final void onInstallColorThemeEvent(InstallColorThemeEvent event) {
      this.setInstalledColors(event.getColors());
   }

   @Subscribe
   public final void onSettingUpdatedEvent(SettingUpdatedEvent event) {
      this.updateSetting(event.getOption());
   }

   /**
    * Stores the colors through installedColorsModel, then hands them to
    * ThemeColorsPublisher.postColors; onEvent here redraws the installed colors from
    * ThemeColorsPublisher events.
    */
   public final void setInstalledColors(SupadupaColors colors) {
      this.installedColorsModel.setInstalled(colors);
      ThemeColorsPublisher.postColors(colors);
   }

   /**
    * The settings section screen reloads the workspace model once on detach, but here every change
    * is saved and the launcher is asked to reload at once.
    */
   public final void updateSetting(SettingsOption option) {
      this.settingsModel.saveOption(option);
      this.launcher.requestReload();
   }

   @Inject
   public ColorsModel colorsModel;
   @Inject
   public SettingsStore settingsModel;
   @Inject
   public ColorsModel installedColorsModel;
   @Inject
   public IconManager iconPackManager;
   @Inject
   public HomeLauncherCallbacks launcher;
   @Inject
   public PredictionsDB predictionsDB;
   @Inject
   public HiddenAppsDB hiddenAppsDB;

   public ThemeSettingsPresenter(){
      SupadupaApplication.getInjector().inject(this);
   }
}
