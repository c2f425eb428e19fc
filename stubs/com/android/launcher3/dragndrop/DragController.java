/*
 * Stand-in for AOSP Launcher3's dragndrop.DragController (Launcher3 is the host program; no
 * registry serves it), written from this project's callers.
 */
package com.android.launcher3.dragndrop;

import android.view.View;

/**
 * Passes moves that nothing else handled (arrow keys, D-pad) on to its move target, the
 * workspace, which turns them into page changes.
 */
public class DragController {

    private View mMoveTarget;

    public void setMoveTarget(View view) {
        mMoveTarget = view;
    }

    public boolean dispatchUnhandledMove(View focused, int direction) {
        return mMoveTarget.dispatchUnhandledMove(focused, direction);
    }
}
