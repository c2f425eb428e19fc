package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission that saving a wallpaper needs.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for it; the answer reaches the activity's onRequestPermissionsResult with
     * PermissionCodes.STORAGE.
     */
    public static void requestPermission(Context context) {
        ActivityCompat.requestPermissions(ActivityUtils.getActivity(context),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionCodes.STORAGE);
    }
}
