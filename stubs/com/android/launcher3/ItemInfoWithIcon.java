/*
 * Stand-in for AOSP Launcher3's ItemInfoWithIcon (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

/**
 * An item that carries its own icon bitmap.
 */
public class ItemInfoWithIcon extends ItemInfo {

    /** The icon, sized to InvariantDeviceProfile.iconBitmapSize. */
    public Bitmap iconBitmap;
}
