/*
 * Stand-in for AOSP Launcher3's DeviceProfile (Launcher3 is the host program; no registry serves
 * it), written from this project's callers: sizes in pixels for the current screen.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceProfile {

    public final int heightPx;

    /** Icon size in pixels. */
    public final int iconSizePx;

    /** Height of the hotseat bar: one icon plus 8 dp above and below it. */
    public final int hotseatBarSizePx;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        heightPx = dm.heightPixels;
        iconSizePx = Utilities.pxFromDp(inv.iconSize, dm);
        hotseatBarSizePx = iconSizePx + 2 * Utilities.pxFromDp(8, dm);
    }
}
