/*
 * Frame layout whose content is clipped to a rounded rectangle, with a corner radius read from the
 * CardFrameLayout styleable. On Lollipop and later the platform clips through a round-rect outline
 * of the measured size. Earlier versions use a software mask in draw, compositing the children
 * through two offscreen ARGB bitmaps sized to the canvas.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import unnamed.ResourceIds;

public class CardFrameLayout extends FrameLayout {

    /**
     * True below Lollipop; it chooses the bitmap-mask path in draw and gates allocateBuffers.
     */
    private boolean useSoftwareMask;
    private int cornerRadius;

    private final RectF clipRect;
    private Paint  maskPaint;
    private Paint  xferPaint;
    private Bitmap maskedBitmap;
    private Canvas maskedCanvas;
    private Bitmap contentBitmap;
    private Canvas contentCanvas;

    public CardFrameLayout(Context context) {
        this(context, null);
    }

    public CardFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        useSoftwareMask = false;
        cornerRadius = 0;
        clipRect = new RectF();

        TypedArray a =
                getContext()
                        .obtainStyledAttributes(attrs, ResourceIds.styleable.CardFrameLayout, defStyleAttr, 0);
        // Index 0 is the styleable's first attribute; if it is absent the radius is 0 and the
        // corners stay square.
        cornerRadius = a.getDimensionPixelSize(0, 0);
        a.recycle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(),
                            cornerRadius);
                }
            });
            setClipToOutline(true);
        } else {
            //we're in the softwareMode
            useSoftwareMask = true;

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.BLACK);
            xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // SRC_IN keeps the source pixels only where the destination, the black mask, has
            // alpha, scaled by that alpha.
            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Buffers are reallocated here only when both width and height change; draw reallocates
        // them from the canvas size anyway.
        if (w != oldw && h != oldh) {
            allocateBuffers(w, h);
        }
    }

    private void allocateBuffers(int w, int h) {
        /*
        When there is no support for RounderCorner, compute the mask
        */

        if (useSoftwareMask) {

            contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            contentCanvas = new Canvas(contentBitmap);
            maskedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskedCanvas = new Canvas(maskedBitmap);

            // The software mask is inset by padding, whereas the outline path covers the full
            // measured size.
            clipRect.left = getPaddingLeft();
            clipRect.top = getPaddingTop();
            clipRect.right = w - getPaddingRight();
            clipRect.bottom = h - getPaddingBottom();
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (useSoftwareMask) {
            // New bitmaps are created on every software draw, sized to the target canvas, and
            // clipRect is recomputed with them.
            allocateBuffers(canvas.getWidth(), canvas.getHeight());

            // Clearing first removes the previous frame's mask. The round rect then marks where
            // content may show, children render into contentCanvas, and SRC_IN copies them onto
            // the mask before the result reaches the real canvas.
            maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskedCanvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, maskPaint);
            super.draw(contentCanvas);
            maskedCanvas.drawBitmap(contentBitmap, 0, 0, xferPaint);
            canvas.drawBitmap(maskedBitmap, 0, 0, null);
        } else {
            super.draw(canvas);
        }
    }
}
