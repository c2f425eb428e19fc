/*
 * Stand-in for support-v13's ActivityCompat (support-v13 is not served), written from this
 * project's caller (PermissionHelper). It hands on to support-v4's ActivityCompat, which does the
 * same work.
 */
package android.support.v13.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
