/*
 * Vertical scroll view whose touch handling is governed by a scrollEnabled flag. While the flag is
 * true it behaves as the platform ScrollView.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SupadupaScrollView extends ScrollView {
    /**
     * Starts true and is read by both touch hooks. When it is false they return false, so the view
     * neither scrolls on its own touches nor takes gestures away from its children.
     */
    private boolean scrollEnabled = true;

    public SupadupaScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                                               int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0; mask 4 keeps
        // attrs and gives (context, attrs, 0).
        this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
    }

    public SupadupaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        return this.scrollEnabled?super.onTouchEvent(ev):false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        return this.scrollEnabled?super.onInterceptTouchEvent(ev):false;
    }

    public SupadupaScrollView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SupadupaScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
