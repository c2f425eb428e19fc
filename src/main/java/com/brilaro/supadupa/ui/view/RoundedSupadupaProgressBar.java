/*
 * A progress bar whose outline, and so its drawn content, is clipped to a rounded rectangle inside
 * its padding, and whose indeterminate drawable is tinted white. The tint is applied after
 * inflation and again whenever a caller invokes applyIndeterminateTint.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ProgressBar;

import com.brilaro.supadupa.R;

import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedSupadupaProgressBar extends ProgressBar {

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.applyIndeterminateTint();
    }

    public final void applyIndeterminateTint() {
        // Posting delays the tint until the view's message queue runs it, after the current work
        // such as inflation; if there is no indeterminate drawable, nothing happens.
        this.post((Runnable) (new Runnable() {
            public final void run() {
                if (RoundedSupadupaProgressBar.this.getIndeterminateDrawable() != null) {
                    int color = RoundedSupadupaProgressBar.this.getResources().getColor(R.color.white);
                    // SRC_IN keeps the drawable's shape and alpha but replaces its colour with
                    // white.
                    RoundedSupadupaProgressBar.this.getIndeterminateDrawable()
                            .setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }

            }
        }));
    }

    // Applies the default arguments selected by the bit mask.
    public RoundedSupadupaProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, as requested by
        // masks 6 and 4 from the shorter constructors.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundedSupadupaProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOutlineProvider((ViewOutlineProvider) (new ViewOutlineProvider() {
            public void getOutline(View view, Outline outline) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(outline, "outline");
                // The corner radius is half the height, so a bar 12 pixels tall gets radius 6 and
                // fully rounded ends.
                outline.setRoundRect(
                        RoundedSupadupaProgressBar.this.getPaddingLeft(),
                        RoundedSupadupaProgressBar.this.getPaddingTop(),
                        view.getWidth() - RoundedSupadupaProgressBar.this.getPaddingRight(),
                        view.getHeight() - RoundedSupadupaProgressBar.this.getPaddingBottom(), view.getHeight() / 2);
            }
        }));
        // Without this call, the outline would only shape the shadow; with it, the drawing itself
        // is clipped to the rounded outline.
        this.setClipToOutline(true);
    }

    public RoundedSupadupaProgressBar(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public RoundedSupadupaProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
