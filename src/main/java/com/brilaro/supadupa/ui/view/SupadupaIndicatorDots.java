/*
 * Page dots that hide unless there are at least two pages, take their colors from the theme, and
 * move the whole view sideways with scrolling. setScroll turns the scroll offset into a fractional
 * page index. updateCaretPosition turns that index into an x position from the dot radius, page
 * count and view width.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.brilaro.supadupa.model.theme.SupadupaColors;

import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SupadupaIndicatorDots overrides default functionality to prevent showing indicator
 * when only one page, update colors and translate the caret with the scroll
 */

public final class SupadupaIndicatorDots extends PageIndicatorDots {
    public SupadupaIndicatorDots(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
    }

    public SupadupaIndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        super.setScroll(currentScroll, totalScroll);
        // Splits the scroll range into mNumPages - 1 steps. For example, 3 pages with totalScroll
        // 2000 and currentScroll 1000 give 1000 / (2000 / 2) = 1.0, the second page. The guard
        // skips a single page or a zero range, either of which would divide by zero.
        if(this.mNumPages - 1 > 0 && totalScroll > 0) {
            this.updateCaretPosition((float)currentScroll / ((float)totalScroll / (float)(this.mNumPages - 1)));
        }
    }

    @Override
    protected void onPageCountChanged() {
        super.onPageCountChanged();
        if(this.mNumPages < 2) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }

        // Posted instead of called inline, so the reset to page 0 runs later on the view's message
        // queue.
        this.post((Runnable)(new Runnable() {
            @Override
            public final void run() {
                SupadupaIndicatorDots indicator = com.brilaro.supadupa.ui.view.SupadupaIndicatorDots.this;
                indicator.updateCaretPosition(0.0F);
            }
        }));
    }

    @Override
    public void setVisibility(int visibility) {
        // The argument is ignored. The view becomes 0 (VISIBLE) when there is more than one page
        // and 8 (GONE) otherwise, whatever the caller passes.
        super.setVisibility(this.mNumPages > 1?0:8);
    }

    public final void updateCaretPosition(float scale) {
        // With radius r, offset = (width - 3r·pages + r) / 2 and x = left - offset - scale·3r - r.
        // For r = 4, 3 pages and width 100, offset is (100 - 36 + 4) / 2 = 34, so scale 1 gives x
        // = left - 50.
        float dotDiameter = this.mDotRadius * (float)2;
        float dotSpacing = this.mDotRadius * (float)3;
        float offset = ((float)this.getWidth() - dotSpacing * (float)this.mNumPages + this.mDotRadius) / (float)2;
        this.setX((float)this.getLeft() - offset - scale * (this.mDotRadius + dotDiameter) - dotDiameter / (float)2);
    }

    public final void setColors(SupadupaColors colors) {
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        // Inactive dots take the theme background color and the active dot takes the accent;
        // invalidate redraws with them.
        this.mInActiveColor = colors.getColor(SupadupaColors.ID.BACKGROUND);
        this.mActiveColor = colors.getColor(SupadupaColors.ID.ACCENT);
        this.invalidate();
    }

    public SupadupaIndicatorDots(Context context) {
        this(context, null, 0, 6, null);
    }

    public SupadupaIndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
