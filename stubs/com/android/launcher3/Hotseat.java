/*
 * Stand-in for AOSP Launcher3's Hotseat (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: the row of app icons at the bottom of the home screen.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * One row of app icons without labels. Which apps it shows is up to whoever calls bindApps.
 */
public abstract class Hotseat extends FrameLayout {

    protected final CellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContent = new CellLayout(context);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * How many icons fit: one per workspace column.
     */
    public int getNumIcons() {
        return LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().numColumns;
    }

    /**
     * Shows the apps from left to right, at most getNumIcons() of them.
     */
    public void bindApps(List<AppInfo> apps) {
        int count = getNumIcons();
        mContent.removeAllViews();
        mContent.setGridSize(count, 1);
        for (int i = 0; i < apps.size() && i < count; i++) {
            BubbleTextView icon = createIcon(apps.get(i));
            icon.setTextVisibility(false);
            mContent.addViewToCellLayout(icon, -1, i, new CellLayout.LayoutParams(i, 0, 1, 1), true);
        }
    }

    /**
     * An icon for the app; a tap on it starts the app through the Launcher.
     */
    protected abstract BubbleTextView createIcon(AppInfo info);
}
