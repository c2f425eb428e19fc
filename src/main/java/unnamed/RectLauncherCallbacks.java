/*
 * Launcher callbacks with one more callback that receives a changed Rect.
 */
package unnamed;

import android.graphics.Rect;

import com.android.launcher3.LauncherCallbacks;

public interface RectLauncherCallbacks extends LauncherCallbacks {
    void onRectChanged(Rect rect);
}
