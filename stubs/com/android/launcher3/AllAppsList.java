/*
 * Stand-in for AOSP Launcher3's AllAppsList (Launcher3 is the host program; no registry serves
 * it), written from this project's callers.
 */
package com.android.launcher3;

import java.util.ArrayList;

/**
 * The launchable activities LauncherModel loaded, sorted by label.
 */
public class AllAppsList {

    /** Every launchable activity, hidden ones included (callers filter them). */
    public final ArrayList<AppInfo> data = new ArrayList<>();
}
