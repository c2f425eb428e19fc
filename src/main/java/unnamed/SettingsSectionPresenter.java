/*
 * Builds the option rows for one section of the settings screen and keeps them current while the
 * view is attached. bindSections reads the section id from the view and wraps each stored option
 * for that section. It adds link rows and grid values for the all-apps and workspace sections,
 * then passes everything to SectionView.showSettings. Each SettingUpdatedEvent saves the option
 * and rebuilds the rows; the workspace model is reloaded only on detach, and only if a setting
 * changed.
 */
package unnamed;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.entity.SettingsSectionLink;
import com.brilaro.supadupa.entity.SettingsSectionOption;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public final class SettingsSectionPresenter extends BasePresenter<SectionView> {
   /**
    * Raised by any setting update and checked on detach to decide whether the workspace model
    * needs reloading.
    */
   private boolean refreshPending;
   @Inject
   public SettingsStore settingsModel;
   @Inject
   public HomeLauncherCallbacks launcher;
   @Inject
   public HiddenAppsDB hiddenAppsDB;
   @Inject
   public PredictionsDB predictionsDB;

   @Override
   public void attachView(SectionView view) {
      super.attachView(view);
      // bindSections reads the section id from the view, so it runs after the view is attached and
      // before event registration.
      this.bindSections();
      EventBusHelper.INSTANCE.register(this);
   }

   private final void bindSections() {
      int sectionId = ((SectionView) this.getView()).getSection();
      List options = this.settingsModel.getSectionOptions(sectionId);
      ArrayList<SettingsSectionOption> sectionOptions = new ArrayList<>();
      for (SettingsOption option : (List<SettingsOption>) options) {
         sectionOptions.add(new SettingsSectionOption(option, null, null));
      }

      // A value of -1 means the section has no grid value to show. All-apps sets columns but not
      // rows, and only the workspace section reads the labels flag, which otherwise stays true.
      int workspaceColumns = -1;
      int workspaceRows = -1;
      boolean workspaceShowLabels = true;
      // The all-apps section adds link rows for banned suggestions and hidden apps, each showing
      // its current count.
      if (sectionId == R.string.cat_all_apps) {
         Integer bannedCount = this.predictionsDB.getBanned().size();
         sectionOptions.add(new SettingsSectionOption(null, SettingsSectionLink.BANNED_SUGGESTIONS, bannedCount));
         Integer hiddenCount = ((Collection) this.hiddenAppsDB.getHidden()).size();
         sectionOptions.add(new SettingsSectionOption(null, SettingsSectionLink.HIDDEN_APPS, hiddenCount));

         // All-apps shows the workspace column count when the use-workspace-grid setting is on;
         // otherwise it shows its own column count.
         if (SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getUseWorkspaceGridSettingsKey(), false, 2, (Object)null)) {
            workspaceColumns = SettingsStore.getInt$default(this.settingsModel, SettingsStore.Companion.getWorkspaceColumnsKey(), 0, 2, (Object)null);
         } else {
            workspaceColumns = SettingsStore.getInt$default(this.settingsModel, SettingsStore.Companion.getAllAppsColumnsKey(), 0, 2, (Object)null);
         }
      } else if (sectionId == R.string.cat_workspace) {
         workspaceColumns = SettingsStore.getInt$default(this.settingsModel, SettingsStore.Companion.getWorkspaceColumnsKey(), 0, 2, (Object)null);
         workspaceRows = SettingsStore.getInt$default(this.settingsModel, SettingsStore.Companion.getWorkspaceRowsKey(), 0, 2, (Object)null);
         workspaceShowLabels = SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getWorkspaceShowLabelsKey(), false, 2, (Object)null);
      }

      List<AppInfo> allApps = this.launcher.getAllApps();
      // A null app list from the launcher is passed on as an empty list.
      List apps1 = allApps == null ? (List) new ArrayList<>() : allApps;
      SectionView view = (SectionView)this.getView();
      if (view != null) {
         view.showSettings((List) sectionOptions, workspaceColumns, workspaceRows, apps1, workspaceShowLabels);
      }

   }

   @Override
   public void detachView(SectionView view) {
      super.detachView(view);
      EventBusHelper.INSTANCE.unregister(this);
      // Deferring the reload to detach means several changes in one visit cause a single reload.
      if (this.refreshPending) {
         this.launcher.reloadWorkspaceModel();
      }

   }

   @Subscribe
   public final void onSettingUpdatedEvent(SettingUpdatedEvent event) {
      this.refreshPending = true;
      this.settingsModel.saveOption(event.getOption());
      // Rebinding refreshes the link counts and grid values after the save; with no view attached,
      // only the save and the flag take effect.
      if (this.getView() != null) {
         this.bindSections();
      }

   }

   public SettingsSectionPresenter() {
      SupadupaApplication.getInjector().inject(this);
   }
}
