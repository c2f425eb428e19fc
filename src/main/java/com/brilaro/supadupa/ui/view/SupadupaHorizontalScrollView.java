/*
 * Horizontal scroll container that behaves as the platform HorizontalScrollView and adds a debug
 * log of the current horizontal offset on each scroll change.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

/**
 * SupadupaHorizontalScrollView represents scrollable view that can scroll only to left and right
 */

public class SupadupaHorizontalScrollView extends HorizontalScrollView {
    private static final String TAG = com.brilaro.supadupa.ui.view.SupadupaHorizontalScrollView.class.getSimpleName();

    public SupadupaHorizontalScrollView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public SupadupaHorizontalScrollView(Context context,
                                        AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SupadupaHorizontalScrollView(Context context,
                                        AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onScrollChanged(int i, int j, int k, int l) {
        super.onScrollChanged(i, j, k, l);
        // Runs after super, so getScrollX already holds the new horizontal offset, the same value
        // passed in as i.
        Log.d(TAG, "onScrollChanged -> scrollX: " + this.getScrollX());
    }
}
