/*
 * Caches the regular typeface in a static field after its first load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's regular font (assets/regular.ttf), loaded once.
 */
public final class FontLoader {
    private static Typeface regular;

    private FontLoader() {
    }

    public static Typeface loadTypeface(Context context) {
        // Later calls return the stored typeface, whatever context they pass.
        if (regular == null) {
            regular = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "regular.ttf");
        }
        return regular;
    }
}
