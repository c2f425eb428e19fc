package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

/**
 * Stores boolean flags of the app in the default SharedPreferences.
 */
public final class AppPreferences {

    // region enumerations
 
    /**
     * Keys of the flags stored in SharedPreferences.
     */
    public enum PreferenceKey {
        /**
         * Stored under name(), so renaming a constant orphans its saved value and reads fall back
         * to the default.
         */
        ONBOARDING_SHOWN,
        CLING_HOME_SETTING_SHOWN,
        CLING_SETTINGS_ICON_PACK_SHOWN,
        CLING_SETTINGS_COLORS_SHOWN,
        CLING_ICONS_ICON_PACK_SHOWN,
        CLING_ICONS_ICON_SHOWN,
        CLING_ALL_APPS_SUGGESTED_SHOWN
    }

    // endregion enumerations

    // region member variables

    private final WeakReference<Context> contextRef;

    // endregion member variables 

    public AppPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Weak reference: the caller must keep the context alive while this object is used, as the
        // application context is.
        this.contextRef = new WeakReference<Context>(context);
    }

    public final SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(contextRef.get());
    }

    /**
     * @param option The flag's key.
     * @param defaultValue The default value of the flag.
     * @return The flag's value that is found in SharedPreferences.
     */
    public final boolean getFlag(PreferenceKey option, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        return getSharedPreferences().getBoolean(option.name(), defaultValue);
    }

    /**
     * Sets the flag's value in SharedPreferences.
     * @param option The key for the flag in SharedPreferences
     * @param value The new value of the flag
     */
    public final void setFlag(PreferenceKey option, boolean value) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        // apply() writes to disk asynchronously, but a following getFlag already sees the new
        // value.
        getSharedPreferences().edit().putBoolean(option.name(), value).apply();
    }
}
