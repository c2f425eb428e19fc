package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilaro.supadupa.R;

/**
 * The wallpaper screens' settings, kept in their own shared preferences file.
 */
public class Preferences {
    private static final String NAME = "wallpaper_preferences";
    private static final String KEY_PORTRAIT_LOCKED = "portrait_locked";
    private static final String KEY_PREVIEW = "preview";
    /**
     * The base URL of the Unsplash API. Unset, it is R.string.unsplash_url; tests point it at a
     * server of their own.
     */
    public static final String KEY_UNSPLASH_URL = "unsplash_url";

    private final Context context;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Preferences get(Context context) {
        return new Preferences(context.getApplicationContext());
    }

    /**
     * Whether the preview stays in portrait and a wallpaper is cropped to the part shown.
     */
    public boolean isPortraitLocked() {
        return preferences.getBoolean(KEY_PORTRAIT_LOCKED, false);
    }

    public void setPortraitLocked(boolean locked) {
        preferences.edit().putBoolean(KEY_PORTRAIT_LOCKED, locked).apply();
    }

    /**
     * Whether the preview shows the thumbnail while the full image loads.
     */
    public boolean shouldPreview() {
        return preferences.getBoolean(KEY_PREVIEW, true);
    }

    public String getUnsplashUrl() {
        return preferences.getString(KEY_UNSPLASH_URL, context.getString(R.string.unsplash_url));
    }
}
