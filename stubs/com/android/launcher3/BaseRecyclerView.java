/*
 * Stand-in for AOSP Launcher3's BaseRecyclerView (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that reports how far it has scrolled.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Pixels scrolled from the top of the content.
     */
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }
}
