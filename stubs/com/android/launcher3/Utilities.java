/*
 * Stand-in for AOSP Launcher3's Utilities (Launcher3 is the host program; no registry serves it),
 * written from this project's callers.
 */
package com.android.launcher3;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utilities {

    private Utilities() {
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }
}
