/*
 * Stand-in for AOSP Launcher3's model.PackageItemInfo (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3.model;

import com.android.launcher3.ItemInfoWithIcon;

/**
 * An item that stands for a whole package rather than one of its components; its target
 * component is therefore null.
 */
public class PackageItemInfo extends ItemInfoWithIcon {
}
