/*
 * Stand-in for AOSP Launcher3's dragndrop.DragLayer (Launcher3 is the host program; no registry
 * serves it), written from this project's callers: the layer over the workspace and hotseat that
 * gives gesture controllers the first look at every touch.
 */
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.util.TouchController;

/**
 * Each touch is offered to the controllers in order; the first one that intercepts it gets the
 * rest of the gesture, and the children get a cancel.
 */
public class DragLayer extends InsettableFrameLayout {

    private DragController mDragController;
    private TouchController[] mControllers;
    private TouchController mActiveController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(DragController dragController, TouchController[] controllers) {
        mDragController = dragController;
        mControllers = controllers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mActiveController = null;
        }
        return claimByController(ev);
    }

    private boolean claimByController(MotionEvent ev) {
        for (TouchController controller : mControllers) {
            if (controller.onControllerInterceptTouchEvent(ev)) {
                mActiveController = controller;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mActiveController == null) {
            // No child took the touch, so the controllers keep their chance to claim it.
            claimByController(ev);
            return action == MotionEvent.ACTION_DOWN || mActiveController != null;
        }
        boolean handled = mActiveController.onControllerTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mActiveController = null;
        }
        return handled;
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        return mDragController.dispatchUnhandledMove(focused, direction)
                || super.dispatchUnhandledMove(focused, direction);
    }
}
