/*
 * Stand-in for AOSP Launcher3's InsettableFrameLayout (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps the system-bar insets and hands them on to insettable children.
 */
public class InsettableFrameLayout extends FrameLayout {

    protected final Rect mInsets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InsettableFrameLayout) {
                ((InsettableFrameLayout) child).setInsets(insets);
            }
        }
    }
}
