/*
 * Relative layout with the same rounded-corner clipping as the frame variant, reading its radius
 * from the CardFrameLayout styleable. Lollipop and later clip through a round-rect outline over
 * the measured size. Older versions render children into an offscreen bitmap and keep only the
 * pixels inside a padded rounded rectangle.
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
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import unnamed.ResourceIds;

public class CardRelativeLayout extends RelativeLayout {

    private static final String TAG = "CardRelativeLayout";

    /**
     * Set only when the platform lacks outline clipping; every bitmap and paint field below is
     * used only in that mode.
     */
    private boolean softwareMode;
    private int cornerRadius;

    private final RectF clipRect;
    private Paint  maskPaint;
    private Paint  xferPaint;
    private Bitmap maskedBitmap;
    private Canvas maskedCanvas;
    private Bitmap contentBitmap;
    private Canvas contentCanvas;

    public CardRelativeLayout(Context context) {
        this(context, null);
    }

    public CardRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        softwareMode = false;
        cornerRadius = 0;
        clipRect = new RectF();

        TypedArray a =
                getContext()
                        .obtainStyledAttributes(attrs, ResourceIds.styleable.CardFrameLayout, defStyleAttr, 0);
        // The radius comes from the styleable's first attribute; 0 when unset gives square
        // corners.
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
            softwareMode = true;

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.BLACK);
            xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both dimensions must differ from the old size to reallocate here; a width-only change
        // waits for the next draw, which reallocates unconditionally.
        if (w != oldw && h != oldh) {
            allocateBuffers(w, h);
        }
    }

    private void allocateBuffers(int w, int h) {
        if (softwareMode) {
            contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            contentCanvas = new Canvas(contentBitmap);
            maskedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskedCanvas = new Canvas(maskedBitmap);

            // Padding shrinks the mask: a width of 200 with 8 px left and right padding gives a
            // mask from x 8 to x 192.
            clipRect.left = getPaddingLeft();
            clipRect.top = getPaddingTop();
            clipRect.right = w - getPaddingRight();
            clipRect.bottom = h - getPaddingBottom();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (softwareMode) {
            // Logs at debug level on every draw, in both modes.
            Log.d(TAG, "onDraw.supportMode");
            // Fresh buffers are made on each pass, sized to whatever canvas is drawing this view.
            allocateBuffers(canvas.getWidth(), canvas.getHeight());

            // Order matters: the mask is cleared and redrawn before content is composited, or
            // earlier frames would bleed into the alpha used by SRC_IN.
            maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskedCanvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, maskPaint);
            super.draw(contentCanvas);
            maskedCanvas.drawBitmap(contentBitmap, 0, 0, xferPaint);
            canvas.drawBitmap(maskedBitmap, 0, 0, null);
        } else {
            Log.d(TAG, "onDraw");
            super.draw(canvas);
        }
    }
    
}
