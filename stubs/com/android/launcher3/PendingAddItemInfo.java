/*
 * Stand-in for AOSP Launcher3's PendingAddItemInfo (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.ComponentName;

/**
 * An item that is about to be added, such as a widget picked from the widget list.
 */
public class PendingAddItemInfo extends ItemInfo {

    /** The component that provides the item. */
    public ComponentName componentName;
}
