/*
 * Presents the installed apps for one of two screens, hidden apps or banned predictions, with a
 * per-app flag saying whether each is currently hidden or banned. The constructor pulls in the two
 * stores, the launcher, the comparator and the icon-pack manager through the application injector.
 * attachView registers on the event bus, records the view's list type in mode and pushes the first
 * list. Toggle events write to the hidden-apps or predictions store, chosen by mode, and ask the
 * launcher to reload. hideIconPackApps passes installed icon-pack apps to the hidden store, and
 * detachView clears the view and unregisters.
 */
package unnamed;

import android.content.ComponentName;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.BlacklistInfo;
import com.brilaro.supadupa.entity.HitInfo;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.theme.IconPack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class BlacklistPresenter extends BasePresenter<ListTypeView> {
    public BlacklistPresenter() {
        // Injection is requested here, before any attachView can run. Each later use checks its
        // field and throws Kotlin's uninitialized-property exception if the field is still null.
        SupadupaApplication.getInjector().inject((BlacklistPresenter) this);
    }

    @Override
    public void attachView(ListTypeView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        EventBusHelper.INSTANCE.register((Object) this);
        this.setView(view);
        // mode must be set before updateView, because updateView and event handling both branch on
        // it. Until the first attach it stays INVALID.
        this.mode = view.getListType();
        this.updateView();
    }

    public final void updateView() {
        // HIDDEN_APPS selects the hidden list, and every other mode, INVALID included, gets the
        // predictions ban list.
        List<BlacklistInfo> blacklist = this.mode == ListTypeView.AppListType.HIDDEN_APPS
                ? this.getHiddenBlacklist() : this.getPredictedBlacklist();

        ListTypeView view = (ListTypeView) this.getView();
        // Without an attached view the list is still built but then discarded.
        if (view != null) {
            boolean hasIconPacks = false;
            if (this.mode == ListTypeView.AppListType.HIDDEN_APPS) {
                IconManager
                        iconManager = this.iconPacksManager;
                if (this.iconPacksManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iconPacksManager");
                }

                // The icon-pack flag is computed only for the hidden-apps screen. On the
                // predictions screen it stays false even when packs are installed.
                if (!IconPackLoader.getIconPacks(iconManager.iconPackLoader, false, 1, null).isEmpty()) {
                    hasIconPacks = true;
                }
            }

            view.setBlacklistInfos(blacklist, hasIconPacks);
        }

    }

    /**
     * Handles a toggle from the list: getEnabled true means hide or ban, false means unhide or
     * unban, and mode picks which store is written. For example, in HIDDEN_APPS mode an enabled
     * event for app A calls hiddenDB.hide(A), while in any other mode the same event calls
     * predictionsDB.ban(A).
     */
    @Subscribe
    public final void onAppBlacklistedEvent(AppBlacklistStatusChangedEvent e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        if (this.mode == ListTypeView.AppListType.HIDDEN_APPS) {
            if (e.getInfo().getEnabled()) {
                HiddenAppsDB
                        hiddenAppsDB = this.hiddenDB;
                if (this.hiddenDB == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hiddenDB");
                }

                ItemInfo itemInfo = (ItemInfo) e.getInfo().getInfo();
                hiddenAppsDB.hide(itemInfo);
            } else {
                HiddenAppsDB
                        hiddenAppsDB = this.hiddenDB;
                if (this.hiddenDB == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hiddenDB");
                }

                ItemInfo itemInfo = (ItemInfo) e.getInfo().getInfo();
                hiddenAppsDB.unhide(itemInfo);
            }
        } else if (e.getInfo().getEnabled()) {
            PredictionsDB
                    predictions = this.predictionsDB;
            if (this.predictionsDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("predictionsDB");
            }

            predictions.ban(e.getInfo().getInfo());
        } else {
            PredictionsDB
                    predictions = this.predictionsDB;
            if (this.predictionsDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("predictionsDB");
            }

            predictions.unban(e.getInfo().getInfo());
        }

        // The launcher reload runs after every event, whichever store changed. This presenter's
        // own view is not rebuilt here.
        HomeLauncherCallbacks
                appLauncher = this.launcher;
        if (this.launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        appLauncher.requestReload();
    }

    /**
     * Builds one entry per launcher app, flagged when the hidden store holds a matching class-name
     * and package-name pair, and returns an empty list when the launcher has no app list. Apps are
     * copied into a fresh list before sorting, so the comparator's order applies only to the
     * returned entries. Each app scans the whole hidden list, so cost grows with apps times hidden
     * pairs.
     */
    public final List<BlacklistInfo> getHiddenBlacklist() {
        ArrayList<BlacklistInfo> blackListData = new ArrayList<>();
        HomeLauncherCallbacks appLauncher = this.launcher;
        if (this.launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        if (appLauncher.getAllApps() != null) {
            ArrayList allApps = new ArrayList();
            appLauncher = this.launcher;
            if (this.launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcher");
            }

            List<AppInfo> apps = appLauncher.getAllApps();
            // Falls back to an empty list if this second getAllApps call returns null after the
            // first one did not.
            if (apps == null) {
                apps = new ArrayList<>();
            }

            allApps.addAll((Collection) apps);
            AppIconManager comparator = this.appNameComparator;
            if (this.appNameComparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNameComparator");
            }

            Collections.sort((List) allApps, comparator.getComparator());
            HiddenAppsDB
                    hiddenAppsDB = this.hiddenDB;
            if (this.hiddenDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hiddenDB");
            }

            // Example: a stored pair (a.Main, a) flags only the app whose component has class
            // a.Main and package a. An app with class a.Main in package b stays unflagged.
            List<Pair<String, String>> hidden = hiddenAppsDB.getHidden();

            for (AppInfo info : (ArrayList<AppInfo>) allApps) {
                // an app is hidden when a stored (class, package) pair matches its component
                boolean isHidden = false;
                Iterator<Pair<String, String>> iterator = hidden.iterator();
                while (iterator.hasNext()) {
                    Pair<String, String> testPair = iterator.next();
                    if (Intrinsics.areEqual((Object) testPair.getFirst(), (Object) info.componentName.getClassName())
                            && Intrinsics.areEqual((Object) testPair.getSecond(), (Object) info.componentName.getPackageName())) {
                        isHidden = true;
                        // The first match is enough, so duplicate pairs in the hidden list change
                        // nothing.
                        break;
                    }
                }

                Intrinsics.checkExpressionValueIsNotNull(info, "info");
                blackListData.add(new BlacklistInfo(info, isHidden));
            }
        }

        return (List) blackListData;
    }

    /**
     * Walks the apps the same way as getHiddenBlacklist, but flags an app when a banned HitInfo
     * has its component class and package. The package is compared only after the class matches,
     * and the result is an empty list when the launcher has no app list.
     */
    public final List<BlacklistInfo> getPredictedBlacklist() {
        ArrayList<BlacklistInfo> blackListData = new ArrayList<>();
        HomeLauncherCallbacks appLauncher = this.launcher;
        if (this.launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        if (appLauncher.getAllApps() != null) {
            ArrayList allApps = new ArrayList();
            appLauncher = this.launcher;
            if (this.launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcher");
            }

            List<AppInfo> apps = appLauncher.getAllApps();
            if (apps == null) {
                apps = new ArrayList<>();
            }

            allApps.addAll((Collection) apps);
            AppIconManager comparator = this.appNameComparator;
            if (this.appNameComparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNameComparator");
            }

            Collections.sort((List) allApps, comparator.getComparator());
            PredictionsDB
                    predictions = this.predictionsDB;
            if (this.predictionsDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("predictionsDB");
            }

            ArrayList<HitInfo> bans = predictions.getBanned();

            for (AppInfo info : (ArrayList<AppInfo>) allApps) {
                boolean isBanned = false;
                Iterator<HitInfo> iterator = bans.iterator();
                while (iterator.hasNext()) {
                    HitInfo hitInfo = iterator.next();
                    if (Intrinsics.areEqual((Object) hitInfo.getComponentClass(), (Object) info.componentName.getClassName())) {
                        String componentPackage = hitInfo.getComponentPackage();
                        ComponentName componentName = info.componentName;
                        Intrinsics.checkExpressionValueIsNotNull(componentName, "info.componentName");
                        if (Intrinsics.areEqual((Object) componentPackage, (Object) componentName.getPackageName())) {
                            isBanned = true;
                            break;
                        }
                    }
                }

                Intrinsics.checkExpressionValueIsNotNull(info, "info");
                blackListData.add(new BlacklistInfo(info, isBanned));
            }
        }

        return (List) blackListData;
    }

    @Override
    public void detachView(ListTypeView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The view reference is dropped before the bus registration, so a later updateView builds
        // lists but sends them nowhere.
        this.setView(null);
        EventBusHelper.INSTANCE.unregister((Object) this);
    }

    /**
     * Looks up each installed icon pack's package among the launcher's apps and passes any match
     * to the hidden store. The view is refreshed once at the end, and only if at least one hide
     * call returned true. For two packs, where one has no launcher app and the other's hide
     * returns true, hide runs once and updateView runs once.
     */
    public final void hideIconPackApps() {
        boolean any = false;
        IconManager
                iconManager = this.iconPacksManager;
        if (this.iconPacksManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconPacksManager");
        }

        Iterator iterator = IconPackLoader.getIconPacks(iconManager.iconPackLoader, false, 1, null).iterator();

        while (iterator.hasNext()) {
            IconPack iconPack = (IconPack) iterator.next();
            String packageName = iconPack.getPackageName();
            HomeLauncherCallbacks appLauncher = this.launcher;
            if (this.launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcher");
            }

            Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
            AppInfo app = appLauncher.findAppByPackage(packageName);
            if (app != null) {
                HiddenAppsDB hiddenAppsDB = this.hiddenDB;
                if (this.hiddenDB == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hiddenDB");
                }

                ItemInfo itemInfo = (ItemInfo) app;
                if (hiddenAppsDB.hide(itemInfo)) {
                    any = true;
                }
            }
        }

        if (any) {
            this.updateView();
        }

    }


    /**
     * The injector sets these from the constructor, and they are public so the injector's static
     * setters can assign them.
     */
    @Inject
    public HiddenAppsDB
            hiddenDB;
    @Inject
    public PredictionsDB
            predictionsDB;
    @Inject
    public HomeLauncherCallbacks
            launcher;
    @Inject
    public AppIconManager
            appNameComparator;
    @Inject
    public IconManager
            iconPacksManager;
    /**
     * Holds the current screen, copied from the view on attach and not reset on detach.
     */
    private ListTypeView.AppListType mode = ListTypeView.AppListType.INVALID;


}
