/*
 * Stand-in for AOSP Launcher3's LauncherModel (Launcher3 is the host program; no registry serves
 * it), written from this project's callers: it loads the installed launchable activities through
 * the PackageManager into AllAppsList.data and binds them to the Launcher.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.UserHandle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds the app list for the whole process. It loads on first use, reloads on forceReload() and
 * on package broadcasts, and hands each result to the Launcher that called initialize().
 */
public class LauncherModel extends BroadcastReceiver {

    private final LauncherAppState mApp;
    private final IconCache mIconCache;
    private final AllAppsList mBgAllAppsList = new AllAppsList();
    private boolean mAllAppsLoaded;
    private WeakReference<Launcher> mCallbacks;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    /**
     * The loaded apps; the first call loads them.
     */
    public AllAppsList getApps() {
        if (!mAllAppsLoaded) {
            loadAllApps();
        }
        return mBgAllAppsList;
    }

    /**
     * Sets the launcher that later loads are bound to. It is held weakly.
     */
    public void initialize(Launcher launcher) {
        mCallbacks = new WeakReference<>(launcher);
    }

    /**
     * Reloads the apps from the PackageManager and binds the new list.
     */
    public void forceReload() {
        loadAllApps();
        bindAllApps();
    }

    /**
     * Binds the apps, loading them first if that has not happened yet.
     */
    void bindAllApps() {
        Launcher launcher = mCallbacks != null ? mCallbacks.get() : null;
        if (launcher != null) {
            launcher.bindAllApplications(new ArrayList<>(getApps().data));
        }
    }

    /**
     * A package was added, removed or changed: reload and tell the launcher.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        forceReload();
        Launcher launcher = mCallbacks != null ? mCallbacks.get() : null;
        if (launcher != null) {
            launcher.onLauncherProviderChange();
        }
    }

    private void loadAllApps() {
        Context context = mApp.getContext();
        PackageManager pm = context.getPackageManager();
        UserHandle user = Process.myUserHandle();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(mainIntent, 0)) {
            // The launcher does not list itself.
            if (context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(new AppInfo(cn, info.loadLabel(pm), user, mIconCache.getIcon(cn, user, info)));
        }
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.title), String.valueOf(b.title));
            }
        });

        mBgAllAppsList.data.clear();
        mBgAllAppsList.data.addAll(apps);
        mAllAppsLoaded = true;
    }
}
