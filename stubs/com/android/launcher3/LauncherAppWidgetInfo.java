/*
 * Stand-in for AOSP Launcher3's LauncherAppWidgetInfo (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.ComponentName;

/**
 * An app widget placed on the workspace.
 */
public class LauncherAppWidgetInfo extends ItemInfo {

    /** The id AppWidgetHost gave the widget. */
    public int appWidgetId;

    /** The widget's provider. */
    public ComponentName providerName;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
    }
}
