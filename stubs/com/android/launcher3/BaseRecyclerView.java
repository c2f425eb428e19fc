/*
 * Stand-in for AOSP Launcher3's BaseRecyclerView (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView that reports how far it has scrolled.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    /**
     * Pixels scrolled from the top of the content.
     */
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }
}
