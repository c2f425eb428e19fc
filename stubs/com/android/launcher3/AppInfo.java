/*
 * Stand-in for AOSP Launcher3's AppInfo (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: one launchable activity as LauncherModel loads it.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import com.android.launcher3.util.ComponentKey;

/**
 * A launchable activity of an installed app.
 */
public class AppInfo extends ItemInfoWithIcon {

    /** The activity this app starts. */
    public ComponentName componentName;

    /** The intent that starts the activity. */
    public Intent intent;

    public AppInfo(ComponentName componentName, CharSequence title, UserHandle user, Bitmap icon) {
        this.componentName = componentName;
        this.title = title;
        this.user = user;
        this.iconBitmap = icon;
        this.intent = makeLaunchIntent(componentName);
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public ComponentKey toComponentKey() {
        return new ComponentKey(componentName, user);
    }

    /**
     * Names the component and the user, so two apps never give the same string (callers use it as
     * a cache key).
     */
    @Override
    public String toString() {
        return "AppInfo(title=" + title + " component=" + componentName + " user=" + user + ")";
    }
}
