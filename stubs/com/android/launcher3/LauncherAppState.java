/*
 * Stand-in for AOSP Launcher3's LauncherAppState (Launcher3 is the host program; no registry
 * serves it), written from this project's callers: the process-wide owner of the model, the icon
 * cache and the device profile.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * One per process, made on the first getInstance(Context). It listens for packages being added,
 * removed or changed and reloads the model when they are.
 */
public class LauncherAppState {

    /** The one instance, null until getInstance(Context) first runs. */
    public static LauncherAppState INSTANCE;

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    public static synchronized LauncherAppState getInstance(Context context) {
        if (INSTANCE == null) {
            Context app = context.getApplicationContext();
            INSTANCE = new LauncherAppState(app != null ? app : context);
        }
        return INSTANCE;
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE;
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context, mInvariantDeviceProfile);
        mModel = new LauncherModel(this, mIconCache);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(mModel, filter);
    }

    public Context getContext() {
        return mContext;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    /**
     * Nothing left to do: every caller runs LauncherModel.forceReload() just before, which has
     * already bound the apps to the launcher with the current settings.
     */
    public void reloadWorkspace() {
    }
}
