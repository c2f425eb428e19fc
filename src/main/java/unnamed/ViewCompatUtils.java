package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Drawables for button backgrounds.
 */
public final class ViewCompatUtils {

    private ViewCompatUtils() {
    }

    /**
     * A ripple in the given colour, its opacity scaled by alphaRatio (0 to 1). A transparent
     * background shows only the ripple; otherwise the button is filled with the colour.
     */
    public static Drawable createRippleDrawable(int color, float alphaRatio, boolean transparent) {
        int rippleColor = ColorTransforms.withAlpha(color, Math.round(Color.alpha(color) * alphaRatio));
        Drawable content = transparent ? null : new ColorDrawable(color);
        Drawable mask = new ColorDrawable(Color.WHITE);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }
}
