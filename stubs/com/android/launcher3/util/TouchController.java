/*
 * Stand-in for AOSP Launcher3's util.TouchController (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3.util;

import android.view.MotionEvent;

/**
 * A gesture handler the DragLayer asks before its children: once it intercepts, it gets the rest
 * of the gesture.
 */
public interface TouchController {

    boolean onControllerTouchEvent(MotionEvent ev);

    boolean onControllerInterceptTouchEvent(MotionEvent ev);
}
