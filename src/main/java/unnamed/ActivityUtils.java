package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.support.v7.graphics.Palette;

/**
 * Helpers of the wallpaper screens.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The activity a view's context belongs to, looking through context wrappers.
     */
    public static Activity getActivity(Context context) {
        return ContextUtils.getActivity(context);
    }

    /**
     * The most telling colour of a bitmap: its vibrant colour, else its dominant one, else white.
     */
    public static int getBitmapColor(Context context, Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        return palette.getVibrantColor(palette.getDominantColor(Color.WHITE));
    }

    /**
     * The rotation in degrees of an EXIF orientation tag, -1 when the image is not rotated.
     */
    public static int convertExifOrientation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return -1;
        }
    }
}
