/*
 * Paints a solid color over the whole canvas and then, if a bitmap is set, stretches the bitmap's
 * srcRect region across the full canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BitmapOverlayDrawable extends Drawable {
    private Paint paint;
    private Bitmap bitmap;
    private int color;
    private Rect srcRect;
    /**
     * Reused on every draw so no Rect is allocated per frame; it is reset to span the canvas size,
     * not getBounds().
     */
    private Rect bounds = new Rect();

    @Override
    public void draw(Canvas canvas) {

        this.bounds.left = 0;
        this.bounds.top = 0;
        this.bounds.right = canvas.getWidth();
        this.bounds.bottom = canvas.getHeight();
        canvas.drawColor(this.color);
        if (this.bitmap != null) {
            // A null srcRect draws the whole bitmap, and a null paint uses default paint settings.
            canvas.drawBitmap(this.bitmap, this.srcRect, this.bounds, this.paint);
        }

    }

    @Override
    public int getOpacity() {
        // The reported opacity is fixed and does not follow color or bitmap alpha.
        return -1;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
