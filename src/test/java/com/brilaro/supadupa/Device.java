package com.brilaro.supadupa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.Callable;

/**
 * The device's part in the tests: installed apps, and the launcher started the way the system
 * starts it, from the manifest's MAIN/HOME intent.
 */
public final class Device {
    public static final String[][] APPS = {
            {"com.example.mail", "Mail"},
            {"com.example.camera", "Camera"},
            {"com.example.maps", "Maps"},
            {"com.example.music", "Music"},
    };

    private Device() {
    }

    /** Installs an app with one launchable activity. */
    public static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** The activity that answers the home intent, as the manifest declares it. */
    public static ResolveInfo resolveHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /** Installs the apps, then starts the home activity and brings it to the front. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> startHome() throws ClassNotFoundException {
        for (String[] app : APPS) {
            installApp(app[0], app[1]);
        }
        ResolveInfo home = resolveHome();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setClassName(home.activityInfo.packageName, home.activityInfo.name);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(home.activityInfo.name);
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper until the condition holds, for up to 10 seconds, so that work done on
     * background threads (Rx, coroutines, AsyncTask) can deliver its results.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the activity that `from` last asked the system to start, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }
}
