package com.brilaro.supadupa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherAppState;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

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

    /** Wallpapers as bands of colour, top to bottom: mostly dark (the default) or mostly light. */
    public static final int[] DARK_WALLPAPER = {0xFF141E46, 0xFF141E46, 0xFF1E2D64, 0xFF2A1450, 0xFFF08CB4};
    public static final int[] LIGHT_WALLPAPER = {0xFFB4DCF5, 0xFFB4DCF5, 0xFFC8E6FA, 0xFFF5E6B4, 0xFF14286E};

    private Device() {
    }

    /** Sets the home-screen and lock-screen wallpaper, as the user would through WallpaperManager. */
    public static void setWallpaper(int... bandColors) {
        int width = 90, height = 160;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = bandColors[i / width * bandColors.length / height];
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try {
            WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(bitmap);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The device's wallpaper service: Robolectric keeps what setBitmap stores; this gives the home
     * screen's image back from getDrawable, as a device does. Registered in robolectric.properties;
     * Robolectric's own reset of ShadowWallpaperManager clears the stored images between tests.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    /** Installs an app with one launchable activity. */
    public static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        // Like an app without an icon of its own, it shows the system's default icon.
        pm.setApplicationIcon(packageName, RuntimeEnvironment.getApplication().getPackageManager().getDefaultActivityIcon());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        // LauncherApps lists it too, as it lists every launchable activity on a device.
        Context app = RuntimeEnvironment.getApplication();
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(info,
                new IncrementalStatesInfo(false, 1f, 0), android.os.Process.myUserHandle());
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(android.os.Process.myUserHandle(),
                ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, app),
                        ClassParameter.from(LauncherActivityInfoInternal.class, internal)));
        return component;
    }

    /** Installs an icon pack whose appfilter is res/xml/appfilter (see below). */
    public static ComponentName installIconPack(String packageName, String label, String themeAction) throws Exception {
        return installIconPack(packageName, label, themeAction, false);
    }

    /**
     * Installs an icon pack: a launchable app that answers a launcher theme intent (the ADW
     * launcher's "org.adw.launcher.THEMES" or GO launcher's "com.gau.go.launcherex.theme"). aapt
     * packs its resources under its package name, as its APK would hold them: the drawables of
     * src/test/resources/iconpack/icons.xml and the appfilter.xml there, as res/xml/appfilter or as
     * the asset appfilter.xml.
     */
    public static ComponentName installIconPack(String packageName, String label, String themeAction,
                                                 boolean appfilterInAssets) throws Exception {
        String key = packageName + (appfilterInAssets ? " assets" : " res");
        File apk = PACKS.get(key);
        if (apk == null) {
            apk = packIconPack(packageName, appfilterInAssets);
            PACKS.put(key, apk);
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        Resources own = RuntimeEnvironment.getApplication().getResources();
        ShadowPackageManager.resources.put(packageName, new Resources(assets, own.getDisplayMetrics(), own.getConfiguration()));
        ComponentName component = installApp(packageName, label);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(component, new IntentFilter(themeAction));
        return component;
    }

    /** The icon packs' APKs built so far, by package and appfilter place: aapt runs once for each. */
    private static final Map<String, File> PACKS = new HashMap<>();

    /** Runs aapt on a temporary directory holding the pack's manifest and resources. */
    private static File packIconPack(String packageName, boolean appfilterInAssets) throws Exception {
        File data = new File(Device.class.getResource("/iconpack").toURI());
        File dir = Files.createTempDirectory("iconpack").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest package=\"" + packageName + "\"/>").getBytes(StandardCharsets.UTF_8));
        File values = new File(dir, "res/values/icons.xml");
        File appfilter = new File(dir, appfilterInAssets ? "assets/appfilter.xml" : "res/xml/appfilter.xml");
        for (File file : new File[]{values, appfilter}) {
            file.getParentFile().mkdirs();
            Files.copy(new File(data, file.getName()).toPath(), file.toPath());
        }
        new File(dir, "assets").mkdirs();
        File apk = new File(dir, "pack.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(), "-S", dir + "/res",
                "-A", dir + "/assets", "-F", apk.getPath()).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new AssertionError("aapt could not pack the icon pack");
        }
        return apk;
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
        freshProcess();
        if (shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM) == null) {
            setWallpaper(DARK_WALLPAPER);
        }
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
     * Each test runs as a new process of the app, but Robolectric keeps the static fields of one
     * test's classes for the next: drop the process-wide singletons that an earlier test's
     * Application left behind (the launcher state and the default event bus with its subscribers).
     */
    private static void freshProcess() {
        LauncherAppState state = LauncherAppState.getInstanceNoCreate();
        if (state != null && state.getContext() != RuntimeEnvironment.getApplication()) {
            LauncherAppState.INSTANCE = null;
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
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

    /** Runs the main looper for a second of clock time, so that animations and layouts finish. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Gives the window its system-bar insets (status bar 24 dp, navigation bar 48 dp at density
     * 1), as the system does when it lays a window out; Robolectric sends none to the content.
     */
    public static void applyInsets(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(0).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 48)).build());
    }

    /** The labels of the app icons (BubbleTextViews) under the view, in layout order. */
    public static List<String> labels(View view) {
        List<String> labels = new ArrayList<>();
        if (view instanceof BubbleTextView) {
            labels.add(((BubbleTextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels.addAll(labels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return labels;
    }

    /** The app icon with this label under the view, or null. */
    public static BubbleTextView icon(View view, String label) {
        return first(view, BubbleTextView.class, icon -> label.contentEquals(icon.getText()));
    }

    /** The text view showing this text under the view, or null. */
    public static TextView find(View view, String text) {
        return first(view, TextView.class, found -> text.contentEquals(found.getText()));
    }

    /** The first view of this type that passes the test, the view itself or under it, or null. */
    public static <T extends View> T first(View view, Class<T> type, Predicate<? super T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view under root that shows this text, or the nearest parent with a click listener. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * A picture of the window as the device shows it: the wallpaper (FLAG_SHOW_WALLPAPER) with the
     * window drawn over it by the renderer (outlines clip, as on a device). Saved to
     * target/NAME.png. The test class needs Robolectric's native graphics.
     */
    public static Bitmap picture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable wallpaper = WallpaperManager.getInstance(activity).getDrawable();
        if (wallpaper != null) {
            wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            wallpaper.draw(canvas);
        }
        Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), window, result -> { }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        canvas.drawBitmap(window, 0, 0, null);
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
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
