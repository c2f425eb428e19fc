/*
 * Writes error and debug messages to the Android log under one fixed tag, but only while the
 * static enabled flag is true; with it false both methods do nothing.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG   = "WallpaperBoard";
    private static       boolean enabled;

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

}
