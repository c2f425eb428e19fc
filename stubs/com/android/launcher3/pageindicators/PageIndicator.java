/*
 * Stand-in for AOSP Launcher3's pageindicators.PageIndicator (Launcher3 is the host program; no
 * registry serves it), written from this project's callers.
 */
package com.android.launcher3.pageindicators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows how many pages there are and where the scroll is; the Workspace feeds it.
 */
public class PageIndicator extends View {

    protected int mNumPages = 1;

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param currentScroll the scroll in pixels
     * @param totalScroll the scroll that shows the last page
     */
    public void setScroll(int currentScroll, int totalScroll) {
    }

    public void setMarkersCount(int numMarkers) {
        mNumPages = numMarkers;
        onPageCountChanged();
    }

    protected void onPageCountChanged() {
    }
}
