/*
 * Stand-in for AOSP Launcher3's pageindicators.PageIndicatorLineCaret (Launcher3 is the host
 * program; no registry serves it), written from this project's callers: a line along the bottom
 * that shows which part of the pages is in view, and a caret above it.
 */
package com.android.launcher3.pageindicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.android.launcher3.Utilities;

/**
 * The line is one page's share of the width, moves with the scroll, shows at mActiveAlpha while
 * the pages scroll and fades out shortly after they stop. The caret sits centred above it.
 */
public class PageIndicatorLineCaret extends PageIndicator {

    private static final long LINE_FADE_DELAY = 600;
    private static final long LINE_FADE_DURATION = 150;

    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mActiveAlpha = 165;
    protected int mLineHeight;

    private CaretDrawable mCaretDrawable;
    private int mCurrentScroll;
    private int mTotalScroll;
    private ValueAnimator mLineFade;

    private final Runnable mHideLine = new Runnable() {
        @Override
        public void run() {
            mLineFade = ValueAnimator.ofInt(mLinePaint.getAlpha(), 0);
            mLineFade.setDuration(LINE_FADE_DURATION);
            mLineFade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mLinePaint.setAlpha((Integer) animation.getAnimatedValue());
                    invalidate();
                }
            });
            mLineFade.start();
        }
    };

    public PageIndicatorLineCaret(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLineHeight = Utilities.pxFromDp(1, getResources().getDisplayMetrics());
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setAlpha(0);
    }

    public void setCaretDrawable(CaretDrawable caretDrawable) {
        mCaretDrawable = caretDrawable;
        mCaretDrawable.setCallback(this);
        invalidate();
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        mCurrentScroll = currentScroll;
        mTotalScroll = totalScroll;
        if (mLineFade != null) {
            mLineFade.cancel();
        }
        mLinePaint.setAlpha(mActiveAlpha);
        removeCallbacks(mHideLine);
        postDelayed(mHideLine, LINE_FADE_DELAY);
        invalidate();
    }

    @Override
    protected void onPageCountChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int caretSize = mCaretDrawable.getIntrinsicWidth();
        int caretLeft = (width - caretSize) / 2;
        int caretBottom = getHeight() - mLineHeight;
        mCaretDrawable.setBounds(caretLeft, caretBottom - caretSize, caretLeft + caretSize, caretBottom);
        mCaretDrawable.draw(canvas);

        if (mNumPages > 1 && mLinePaint.getAlpha() > 0) {
            float lineWidth = (float) width / mNumPages;
            float progress = mTotalScroll > 0 ? (float) mCurrentScroll / mTotalScroll : 0f;
            float left = progress * (width - lineWidth);
            canvas.drawRect(left, getHeight() - mLineHeight, left + lineWidth, getHeight(), mLinePaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideLine);
        if (mLineFade != null) {
            mLineFade.cancel();
        }
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == mCaretDrawable || super.verifyDrawable(who);
    }
}
