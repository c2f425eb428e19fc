/*
 * A frame layout that clips its children to a rounded rectangle, inset by its padding, whose
 * corner radii are taken from the view's height.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DefaultConstructorMarker;

public final class RoundedRectFrameLayout extends FrameLayout {

    protected void dispatchDraw(Canvas canvas) {
        // Both corner radii equal the full height, for example 48 for a view 48 pixels tall.
        float diameter = (float) this.getHeight();
        float left = (float) this.getPaddingLeft();
        float top = (float) this.getPaddingTop();
        int right = this.getWidth() - this.getPaddingRight();
        int bottom = this.getHeight() - this.getPaddingBottom();
        int radius = this.getHeight() / 2;
        Path clipPath = new Path();
        clipPath.addRoundRect(left, top, (float) right, (float) bottom, diameter, diameter, Path.Direction.CW);
        // With a null canvas no clip is set, and super draws as usual.
        if (canvas != null) {
            canvas.clipPath(clipPath);
        }

        // The children draw after the clip is set, so anything outside the rounded shape is cut
        // off.
        super.dispatchDraw(canvas);
    }

    // Applies the default arguments selected by the bit mask.
    public RoundedRectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, as requested by
        // masks 6 and 4 from the shorter constructors.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundedRectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundedRectFrameLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public RoundedRectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
