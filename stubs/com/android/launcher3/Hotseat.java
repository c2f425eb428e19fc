/*
 * Stand-in for AOSP Launcher3's Hotseat (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: the row of app icons at the bottom of the home screen, with
 * the all-apps button in its middle.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brilaro.supadupa.R;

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
     * Shows the apps from left to right, on each side of the all-apps button (the host app's
     * R.layout.all_apps_button) in the middle cell. The cells are one more than an even number of
     * icons, at most getNumIcons(), so that the button is in the middle of the screen. A tap on the
     * button opens all apps through the Launcher.
     */
    public void bindApps(List<AppInfo> apps) {
        int count = getNumIcons() | 1;
        int buttonCell = count / 2;
        mContent.removeAllViews();
        mContent.setGridSize(count, 1);
        View button = LayoutInflater.from(getContext()).inflate(R.layout.all_apps_button, mContent, false);
        button.setOnClickListener(Launcher.getLauncher(getContext()));
        mContent.addViewToCellLayout(button, -1, R.id.all_apps_button, new CellLayout.LayoutParams(buttonCell, 0, 1, 1), true);
        for (int cell = 0, i = 0; cell < count && i < apps.size(); cell++) {
            if (cell == buttonCell) {
                continue;
            }
            BubbleTextView icon = createIcon(apps.get(i));
            icon.setTextVisibility(false);
            mContent.addViewToCellLayout(icon, -1, i, new CellLayout.LayoutParams(cell, 0, 1, 1), true);
            i++;
        }
    }

    /**
     * An icon for the app; a tap on it starts the app through the Launcher.
     */
    protected abstract BubbleTextView createIcon(AppInfo info);
}
