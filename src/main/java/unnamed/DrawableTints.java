/*
 * Tints drawables in a way that depends on the API level. From Lollipop on, setTint tints the
 * drawable in place. Older versions wrap it with DrawableCompat, or for a VectorDrawableCompat
 * apply a multiply color filter, and return the result. Callers must keep the returned drawable,
 * because on older devices it can differ from the one passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

public class DrawableTints {

    public static Drawable getTintedDrawable(Context context, int iconId, int color) {
        // AppCompatResources is used so that vector resources also load before Lollipop.
        Drawable drawable = AppCompatResources.getDrawable(context, iconId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(color);
        } else {
            drawable = wrapAndTint(drawable, color);
        }

        return drawable;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // A null drawable is returned unchanged.
        if (drawable == null) return drawable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(color);
        } else if (drawable instanceof VectorDrawableCompat) {
            ((VectorDrawableCompat) drawable).setColorFilter(
                    new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        } else {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }

        return drawable;
    }

    public static Drawable wrapAndTint(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);

        return drawable;
    }

}
