/*
 * Stand-in for AOSP Launcher3's pageindicators.PageIndicatorDots (Launcher3 is the host program;
 * no registry serves it), written from this project's callers: one dot per page, the current one
 * in the active colour.
 */
package com.android.launcher3.pageindicators;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;

import com.android.launcher3.Utilities;

/**
 * Dots of radius mDotRadius, 3 radii apart from centre to centre, centred in the view. The active
 * dot is drawn at mActivePosition, which may lie between two pages while they scroll.
 */
public class PageIndicatorDots extends PageIndicator {

    private static final long ANIMATION_DURATION = 150;

    private static final Property<PageIndicatorDots, Float> ACTIVE_POSITION =
            new Property<PageIndicatorDots, Float>(Float.class, "activePosition") {
                @Override
                public Float get(PageIndicatorDots dots) {
                    return dots.mActivePosition;
                }

                @Override
                public void set(PageIndicatorDots dots, Float position) {
                    dots.mActivePosition = position;
                    dots.invalidate();
                }
            };

    protected float mDotRadius;
    public int mActiveColor;
    public int mInActiveColor;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mActivePosition;
    private ObjectAnimator mAnimator;

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotRadius = Utilities.pxFromDp(4, getResources().getDisplayMetrics());
        mActiveColor = Color.WHITE;
        mInActiveColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        if (mNumPages > 1 && totalScroll > 0) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            // Here the active dot follows the scroll linearly and takes no account of
            // right-to-left layout, which Launcher3's PageIndicatorDots mirrors.
            mActivePosition = (float) currentScroll * (mNumPages - 1) / totalScroll;
            invalidate();
        }
    }

    /**
     * Moves the active dot to the position (a page index) over a short animation.
     */
    public void animateToPosition(float position) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ObjectAnimator.ofFloat(this, ACTIVE_POSITION, mActivePosition, position);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.start();
    }

    @Override
    protected void onPageCountChanged() {
        mActivePosition = Math.min(mActivePosition, Math.max(mNumPages - 1, 0));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : (int) (mNumPages * 3 * mDotRadius + mDotRadius) + getPaddingLeft() + getPaddingRight();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (4 * mDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = 3 * mDotRadius;
        float firstCentre = (getWidth() - spacing * mNumPages + mDotRadius) / 2 + mDotRadius;
        float y = getHeight() / 2f;
        mCirclePaint.setColor(mInActiveColor);
        for (int i = 0; i < mNumPages; i++) {
            canvas.drawCircle(firstCentre + i * spacing, y, mDotRadius, mCirclePaint);
        }
        mCirclePaint.setColor(mActiveColor);
        canvas.drawCircle(firstCentre + mActivePosition * spacing, y, mDotRadius, mCirclePaint);
    }
}
