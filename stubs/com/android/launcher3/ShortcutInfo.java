/*
 * Stand-in for AOSP Launcher3's ShortcutInfo (Launcher3 is the host program; no registry serves
 * it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

/**
 * A shortcut: an intent with a label and an icon.
 */
public class ShortcutInfo extends ItemInfoWithIcon {

    /** The intent the shortcut starts. */
    public Intent intent;

    @Override
    public ComponentName getTargetComponent() {
        return intent != null ? intent.getComponent() : null;
    }
}
