/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import android.util.Log;

/**
 * The measurement library's log.
 */
public class AppLogger {

    private static final String TAG = "Measurement";

    public AppLogger getLogger() {
        return this;
    }

    public void log(String message) {
        Log.w(TAG, message);
    }
}
