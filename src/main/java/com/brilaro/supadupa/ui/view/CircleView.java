/*
 * Image view shown inside a circle, with an optional letter tile drawn over it. Lollipop and later
 * clip through an oval outline inset by padding and set a gray background. Older versions mask
 * only the image content in onDraw, using a circle and SRC_IN. setText builds a TextDrawable that
 * onDraw paints over the whole clip bounds after the image.
 */
package com.brilaro.supadupa.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.amulyakhare.textdrawable.TextDrawable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CircleView extends AppCompatImageView {

    /**
     * True below Lollipop; it decides whether onDraw composites through the bitmaps and paints.
     */
    private final boolean softwareMode;
    private Bitmap contentBitmap;
    private Canvas contentCanvas;
    private Bitmap maskedBitmap;
    private Canvas maskedCanvas;

    private float  radius;
    private int    centerX;
    private int    centerY;

    private TextDrawable mTextDrawable;

    private Paint maskPaint;
    private Paint xferPaint;
    /**
     * The last text passed to setText. A non-empty value makes onDraw draw mTextDrawable, which
     * setText creates at the same time.
     */
    private String mDefaultTileLetter = null;

    public CircleView(final Context context) {
        this(context, null);
    }

    public CircleView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(final Context context, final AttributeSet attrs, final int defStyle) {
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
            // The gray background is set only on the outline path; the software path leaves the
            // background as inflated.
            this.setBackgroundColor(Color.GRAY);
        } else {
            softwareMode = true;

            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(Color.BLACK);
            xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

    }

    public void setText(final String textStr) {
        // Null and unchanged text are ignored, so repeating the same letter neither rebuilds the
        // drawable nor redraws.
        if (textStr != null && !textStr.equals(mDefaultTileLetter)) {
            mDefaultTileLetter = textStr;
            mTextDrawable = TextDrawable.builder().buildRect(textStr, 0);

            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // A 120 by 80 view gives centre (60, 40) and radius 40, the largest circle that fits.
            final float radius = Math.min(w, h);
            centerX = w / 2;
            centerY = h / 2;
            this.radius = radius / 2;
            allocateBuffers(w, h);
        }
    }

    private void allocateBuffers(final int w, final int h) {
        if (this.softwareMode) {
            this.contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.contentCanvas = new Canvas(this.contentBitmap);
            this.maskedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.maskedCanvas = new Canvas(this.maskedBitmap);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Only the image content passes through the mask here; View.draw paints the background
        // before onDraw, so this path leaves it unmasked.
        if (this.softwareMode) {
            this.allocateBuffers(canvas.getWidth(), canvas.getHeight());

            this.maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.maskedCanvas.drawCircle(this.centerX, this.centerY, this.radius, this.maskPaint);
            super.onDraw(this.contentCanvas);
            this.maskedCanvas.drawBitmap(this.contentBitmap, 0, 0, this.xferPaint);
            canvas.drawBitmap(this.maskedBitmap, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }

        // The tile is drawn straight onto the canvas after the image, so it covers the full clip
        // bounds and sits outside the software mask.
        if (!TextUtils.isEmpty(mDefaultTileLetter)) {
            mTextDrawable.setBounds(canvas.getClipBounds());
            mTextDrawable.draw(canvas);
        }
    }
}
