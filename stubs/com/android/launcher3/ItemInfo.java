/*
 * Stand-in for AOSP Launcher3's ItemInfo (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: the label, the user and the component an item opens.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * Base of everything the launcher shows: an app, a shortcut, a widget.
 */
public class ItemInfo {

    /** The label shown under the item. */
    public CharSequence title;

    /** The profile the item belongs to. */
    public UserHandle user;

    /**
     * The component the item opens, or null when it opens none.
     */
    public ComponentName getTargetComponent() {
        return null;
    }
}
