/*
 * Stand-in for AOSP Launcher3's InvariantDeviceProfile (Launcher3 is the host program; no registry
 * serves it), written from this project's callers: the default grid and icon size of the device.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The grid and icon size the launcher starts from. They depend only on the screen's smallest
 * width, so they stay the same in both orientations.
 */
public class InvariantDeviceProfile {

    /** Workspace rows. */
    public int numRows;

    /** Workspace columns, also the number of hotseat icons. */
    public int numColumns;

    /** Icon size in dp. */
    public float iconSize;

    /** Icon size in pixels, the size of every icon bitmap. */
    public int iconBitmapSize;

    public InvariantDeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float minWidthDps = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
        // Phones get a 4 x 5 grid of 48 dp icons; wide phones and tablets one more column and
        // larger icons.
        numRows = 5;
        numColumns = minWidthDps >= 400 ? 5 : 4;
        iconSize = minWidthDps >= 600 ? 64f : 48f;
        iconBitmapSize = Utilities.pxFromDp(iconSize, dm);
    }
}
