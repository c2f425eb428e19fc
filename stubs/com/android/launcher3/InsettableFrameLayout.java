/*
 * Stand-in for AOSP Launcher3's InsettableFrameLayout (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout that the launcher's root and drag layer extend.
 */
public class InsettableFrameLayout extends FrameLayout {

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
