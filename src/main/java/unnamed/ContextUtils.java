package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;
import android.support.v7.graphics.Palette;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.android.launcher3.ItemInfo;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers around a Context: unwrapping the activity, window sizes, assets, JSON, keyboard and
 * a few intents.
 */
public final class ContextUtils {

    private static final Gson GSON = new Gson();

    private static final String CHROME_PACKAGE = "com.android.chrome";

    private ContextUtils() {
    }

    /**
     * Unwraps context wrappers until the Activity behind them is found; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String path) {
        InputStream input = null;
        try {
            input = context.getAssets().open(path);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson2(Object value) {
        return GSON.toJson(value);
    }

    /**
     * A palette is dark when its dominant colour is.
     */
    public static boolean isDarkPalette(Palette palette) {
        return ViewExtensionsKt.isDarkColor(palette.getDominantColor(Color.WHITE));
    }

    public static void hideKeyboard(View view) {
        KeyboardHelpersKt.hideKeyboard(view);
    }

    /**
     * Play Store search for the given words.
     */
    public static Intent createMarketSearchIntent(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(query)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * True when Chrome is installed and offers the custom tabs service.
     */
    public static boolean isChromeCustomTabsSupported(Context context) {
        Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        serviceIntent.setPackage(CHROME_PACKAGE);
        List<?> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        return services != null && !services.isEmpty();
    }

    /**
     * The installed label of the item's app, or null when the app cannot be found.
     */
    public static String getAppLabel(Context context, ItemInfo info) {
        ComponentName component = ViewExtensionsKt.getComponentName(info);
        if (component == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(component.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * One {start, end} range per word of the query, where the word first occurs in the text,
     * ignoring case; {-1, -1} for a word that does not occur.
     */
    public static int[][] findMatchRanges(String text, String query) {
        String lowerText = text.toLowerCase(Locale.getDefault());
        String[] words = query.trim().toLowerCase(Locale.getDefault()).split("\\s+");
        int[][] ranges = new int[words.length][];
        for (int i = 0; i < words.length; i++) {
            int start = words[i].isEmpty() ? -1 : lowerText.indexOf(words[i]);
            ranges[i] = start == -1 ? new int[] {-1, -1} : new int[] {start, start + words[i].length()};
        }
        return ranges;
    }

    /**
     * Where the drawable is drawn inside the image view: {left, top, right, bottom} in the view's
     * pixels, after the image matrix.
     */
    public static int[] getImageBounds(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new int[] {0, 0, 0, 0};
        }
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        int width = Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]);
        int height = Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]);
        int left = Math.round(values[Matrix.MTRANS_X]) + imageView.getPaddingLeft();
        int top = Math.round(values[Matrix.MTRANS_Y]) + imageView.getPaddingTop();
        return new int[] {left, top, left + width, top + height};
    }
}
