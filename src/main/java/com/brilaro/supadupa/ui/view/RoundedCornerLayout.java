/*
 * A frame layout that draws its children with rounded corners. On each frame the children are
 * first drawn into an offscreen bitmap, which is then painted onto the real canvas through a
 * rounded rectangle. onSizeChanged keeps that rectangle matched to the view's size.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.launcher3.Utilities;

public class RoundedCornerLayout extends FrameLayout {

    /**
     * Rectangle covering the whole view; onSizeChanged refreshes it and dispatchDraw reads it.
     */
    private RectF bounds;
    private final Paint fillPaint;
    private final Paint maskPaint;
    private int radius = 40;

    public RoundedCornerLayout(Context context) {
        this(context, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Replaces the default of 40 with 2dp converted to pixels for the current display.
        this.radius = Utilities.pxFromDp(2.0f, getResources().getDisplayMetrics());
        this.maskPaint = new Paint(1);
        this.maskPaint.setColor(Color.WHITE);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.fillPaint = new Paint(1);
        this.fillPaint.setColor(Color.WHITE);
    }

    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (i != i3 || i2 != i4) {
            this.bounds = new RectF(0.0f, 0.0f, (float) i, (float) i2);
        }
    }

    protected void dispatchDraw(Canvas canvas) {
        // A new ARGB bitmap the size of the view is made on each draw, and the children render
        // into it instead of onto the screen.
        Bitmap createBitmap = Bitmap.createBitmap((int) this.bounds.width(), (int) this.bounds.height(),
                Bitmap.Config.ARGB_8888);
        super.dispatchDraw(new Canvas(createBitmap));
        // CLAMP repeats edge pixels beyond the bitmap; the rounded rectangle shows only the pixels
        // inside its corners, so the corners are left undrawn.
        BitmapShader bitmapShader = new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(this.bounds, (float) this.radius, (float) this.radius, paint);
    }
}
