/*
 * Frame layout that clips its children to a circle. Lollipop and later use an oval outline inset
 * by padding. Earlier versions draw a black circle into a mask bitmap and composite the children
 * onto it with SRC_IN. onSizeChanged derives the circle's centre and radius, which only the
 * software path uses.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CircleLayout extends FrameLayout {

    /**
     * Fixed at construction from the SDK level; the bitmaps and paints below exist only when it is
     * true.
     */
    private final boolean softwareMode;
    private Bitmap contentBitmap;
    private Canvas contentCanvas;
    private Bitmap maskedBitmap;
    private Canvas maskedCanvas;
    private Paint  maskPaint;
    private Paint  xferPaint;

    private float radius;
    private int   centerX;
    private int   centerY;

    public CircleLayout(final Context context) {
        this(context, null);
    }

    public CircleLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(final View view, final Outline outline) {
                    outline.setOval(view.getPaddingLeft(), view.getPaddingTop(),
                            view.getWidth() - view.getPaddingRight(),
                            view.getHeight() - view.getPaddingBottom());
                }
            });
            this.setClipToOutline(true);
            softwareMode = false;
        } else {
            softwareMode = true;

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.BLACK);
            xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in either dimension recomputes the circle geometry and the buffers.
        if (w != oldw || h != oldh) {
            // The radius is half the shorter side: a 300 by 200 view gets centre (150, 100) and
            // radius 100.
            final float radius = Math.min(w, h);
            centerX = w / 2;
            centerY = h / 2;
            this.radius = radius / 2;
            allocateBuffers(w, h);
        }
    }

    private void allocateBuffers(final int w, final int h) {
        if (this.softwareMode) {

            // In software mode, this view and its parent stop clipping children and padding; the
            // parent must be a ViewGroup for this cast.
            final ViewGroup parent = (ViewGroup) this.getParent();
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            this.setClipToPadding(false);
            this.setClipChildren(false);

            this.contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.contentCanvas = new Canvas(this.contentBitmap);
            this.maskedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.maskedCanvas = new Canvas(this.maskedBitmap);
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        if (this.softwareMode) {
            // Buffers are rebuilt from the canvas size on each draw, but centre and radius still
            // come from the last onSizeChanged.
            this.allocateBuffers(canvas.getWidth(), canvas.getHeight());

            // The circle ignores padding, while the outline path insets the oval by padding.
            this.maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.maskedCanvas.drawCircle(this.centerX, this.centerY, this.radius, this.maskPaint);
            // Children draw offscreen; SRC_IN then keeps them only inside the circle before the
            // masked bitmap is drawn at the origin.
            super.draw(this.contentCanvas);
            this.maskedCanvas.drawBitmap(this.contentBitmap, 0, 0, this.xferPaint);
            canvas.drawBitmap(this.maskedBitmap, 0, 0, null);
        } else {
            super.draw(canvas);
        }
    }
}
