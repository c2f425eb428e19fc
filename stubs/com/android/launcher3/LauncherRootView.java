/*
 * Stand-in for AOSP Launcher3's LauncherRootView (Launcher3 is the host program; no registry
 * serves it), written from this project's callers: the root of the launcher layout.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * Takes the system-bar insets for the whole launcher and tells the Launcher about them
 * (Launcher.onInsetsChanged); the views below lay themselves out from there.
 */
public class LauncherRootView extends InsettableFrameLayout {

    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        Launcher.getLauncher(getContext()).onInsetsChanged(new Rect(insets));
        return true;
    }
}
