/*
 * Static helpers that convert dp and sp sizes to whole pixels for the given Resources and report
 * whether the current layout runs right to left.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

public class DisplayUtils {

    public static int dpToPx(Resources resources, float size){
        // The cast truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
        int value = (int)(size * resources.getDisplayMetrics().density);

        return value;
    }

    public static int spToPx(Resources resources, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Resources resources) {
        // The version check runs first, so getLayoutDirection is never called below API 17.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

}
