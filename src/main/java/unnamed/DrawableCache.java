/*
 * An LRU cache of drawables keyed by string, where bitmap drawables are weighed in kilobytes, so
 * maxSize is a kilobyte budget for them.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

public final class DrawableCache extends LruCache<String, Drawable> {
    @Override
    public int sizeOf(String key, Drawable drawable) {
        if(drawable !=null && drawable instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) drawable;
            // Integer division in kilobytes: a 192x192 ARGB_8888 bitmap is 147456 bytes, which
            // counts as 144.
            return d.getBitmap().getByteCount() / 1024;
        } else {
            // Drawables that are not bitmaps fall back to LruCache's default weight of 1 per
            // entry.
            return super.sizeOf(key, drawable);
        }
    }

    public DrawableCache(int maxSize) {
        super(maxSize);
    }
}
