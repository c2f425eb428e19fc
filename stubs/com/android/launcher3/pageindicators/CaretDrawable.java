/*
 * Stand-in for AOSP Launcher3's pageindicators.CaretDrawable (Launcher3 is the host program; no
 * registry serves it), written from this project's callers.
 */
package com.android.launcher3.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.android.launcher3.Utilities;

/**
 * An upward caret (a chevron) drawn with rounded strokes across its bounds: the handle that
 * points to all apps.
 */
public class CaretDrawable extends Drawable {

    private final Paint mCaretPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mCaretSizePx;

    public CaretDrawable(Context context) {
        mCaretSizePx = Utilities.pxFromDp(24, context.getResources().getDisplayMetrics());
        mCaretPaint.setColor(Color.WHITE);
        mCaretPaint.setStyle(Paint.Style.STROKE);
        mCaretPaint.setStrokeCap(Paint.Cap.ROUND);
        mCaretPaint.setStrokeJoin(Paint.Join.ROUND);
        mCaretPaint.setStrokeWidth(Utilities.pxFromDp(2, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = mCaretPaint.getStrokeWidth();
        float left = bounds.left + inset;
        float right = bounds.right - inset;
        float top = bounds.top + bounds.height() / 3f;
        float bottom = bounds.bottom - bounds.height() / 3f;
        mPath.reset();
        // This caret always points up; Launcher3's own CaretDrawable can bend it flat or downward
        // according to its caret progress.
        mPath.moveTo(left, bottom);
        mPath.lineTo(bounds.exactCenterX(), top);
        mPath.lineTo(right, bottom);
        canvas.drawPath(mPath, mCaretPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mCaretSizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return mCaretSizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        mCaretPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mCaretPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
