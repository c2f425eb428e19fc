package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

/**
 * Helpers for the app info popup: finding the activity behind a context, starting the system
 * uninstall screen and telling system apps and dark colours apart.
 */
public final class Util {

    private Util() {
    }

    /**
     * Unwraps context wrappers until an Activity is found; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        return ContextUtils.getActivity(context);
    }

    /**
     * Opens the system uninstall screen for the item's package. Returns false when the item has no
     * component. The callback is not used: the one caller passes null.
     */
    public static boolean startUninstall(Launcher launcher, ItemInfo info, Runnable callback) {
        ComponentName component = ViewExtensionsKt.getComponentName(info);
        if (launcher == null || component == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE,
                Uri.fromParts("package", component.getPackageName(), component.getClassName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        launcher.startActivity(intent);
        return true;
    }

    /**
     * True when the item's package is installed as part of the system image.
     */
    public static boolean isSystemApp(Context context, ItemInfo info)
            throws PackageManager.NameNotFoundException {
        ComponentName component = ViewExtensionsKt.getComponentName(info);
        if (component == null) {
            return false;
        }
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(component.getPackageName(), 0);
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isDarkColor(int color) {
        return ViewExtensionsKt.isDarkColor(color);
    }
}
