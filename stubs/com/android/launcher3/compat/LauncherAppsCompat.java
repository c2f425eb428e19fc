/*
 * Stand-in for AOSP Launcher3's compat.LauncherAppsCompat (Launcher3 is the host program; no
 * registry serves it), written from this project's callers.
 */
package com.android.launcher3.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;

public class LauncherAppsCompat {

    private final Context mContext;

    public static LauncherAppsCompat getInstance(Context context) {
        return new LauncherAppsCompat(context.getApplicationContext());
    }

    private LauncherAppsCompat(Context context) {
        mContext = context;
    }

    /**
     * Opens the system's app-details screen for the component's package; for another profile
     * through LauncherApps, which opens it in that profile.
     */
    public void showAppDetailsForProfile(ComponentName component, UserHandle user) {
        if (user != null && !user.equals(Process.myUserHandle())) {
            LauncherApps launcherApps = (LauncherApps) mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            launcherApps.startAppDetailsActivity(component, user, null, null);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", component.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
