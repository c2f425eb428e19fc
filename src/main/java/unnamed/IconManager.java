/*
 * Assigns icon-pack drawables to launcher components and serves them on request. An IconPackStore
 * maps ComponentName.toString() strings to SupadupaIcon entries, each holding a pack package and a
 * drawable name. getIcon looks up an entry, resolves its pack through IconPackLoader, and loads
 * the drawable from that pack's Resources. putIcon, removeIcon, clearIcons and applyIconPack
 * change the mapping, drop the icon database, empty the launcher's icon cache, ask the callback to
 * reload, and update the JSON preference. applyIconPack first tries exact appfilter entries, then
 * falls back to keyword matching on app titles.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.launcher3.AppInfo;
import com.android.launcher3.IconCache;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.theme.IconPack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Maps launcher components to icon-pack drawables and persists the mapping as JSON under
 * "pref.iconpack". The constructor does not set callback, so it must be assigned before
 * clearIcons, removeIcon, putIcon or applyIconPack run.
 */
public class IconManager {
    /**
     * Source of the installed pack list, parsed appfilter maps and pack Resources.
     */
    public final IconPackLoader iconPackLoader;
    /**
     * Replaced from preferences at construction; its map is changed in place by the methods below.
     */
    public IconPackStore iconPackStore;
    public HomeLauncherCallbacks callback;
    /**
     * The launcher's persisted icon database; it is dropped after every mapping change so icons
     * saved under the previous mapping are not served again.
     */
    private final IconCache.IconDB iconDb;
    private final Context context;
    private static final String TAG = "dmp";
    
    /**
     * Get drawable for this pack / label
     */
    public Drawable getDrawable(IconPack value, String label) {
    
        // Any failure, including a missing label, gives null instead of an exception.
        String drawableName = value.getLabel(label);
        try {
            return loadDrawable(value, drawableName);
        } catch (Throwable throwable) {
            return null;
        }
    }
    
    public Drawable getDrawable(LauncherActivityInfo launcherActivityInfo) {
        return getIcon(launcherActivityInfo.getComponentName());
    }
    
    public String findMatchingIcon(IconPack value, AppInfo appInfo) {
        // The title is lowercased, mapped by AppNameMapper, and split on spaces; for example,
        // "Google Maps" yields tokens such as "google" and "maps" if the mapper keeps those words.
        String[] tokens = AppNameMapper.INSTANCE.mapToKeyword(appInfo.title.toString().toLowerCase()).split(" ");
        
        for (String token : tokens) {
            // Tokens shorter than three characters are skipped so that short fragments do not
            // match unrelated labels.
            if (token.length() < 3)
                continue;
            Collection<String> labels = value.getLabels().values();
            for (String label : labels) {
    
                label = label.toLowerCase();
                // The token must be a whole underscore-separated word of the label. For "maps",
                // the labels "google_maps", "maps_alt", "g_maps_2" and "maps" all match, but
                // "mapsx" does not. The first hit in the labels collection's iteration order wins
                // and is returned in lowercase.
                if (label.endsWith("_" + token) || label.startsWith(token + "_") || label.contains("_" + token + "_")
                        || label.equalsIgnoreCase(token)) {
                    return label;
                }
            }
        }
        
        return null;
    }
    
    public List<SupadupaIcon> searchIcons(String query) {
        String lowercase = query.toLowerCase();
        String[] tokens = AppNameMapper.INSTANCE.mapToKeyword(lowercase).split(" ");
        List<SupadupaIcon> icons = new ArrayList<>();
        for (IconPack iconPack : iconPackLoader.getIconPacks(true)) {
            // Each pack's appfilter is parsed again on every search, replacing its labels before
            // they are scanned.
            iconPackLoader.loadIconMap(iconPack);
            for (String token : tokens) {
                if (token.length() < 3)
                    continue;
                Collection<String> labels = iconPack.getLabels().values();
                for (String label : labels) {
    
                    // The final contains(token) clause accepts any label that holds the token
                    // anywhere. Labels are not lowercased here, and a label that matches several
                    // tokens is added once per token.
                    if (label.endsWith("_" + token) || label.startsWith(token + "_") || label.contains("_" + token + "_")
                            || label.contains(token)) {
                        icons.add(new SupadupaIcon(iconPack.getPackageName(), label));
                    }
                }
                
                
            }
        }
        
        return icons;
    }
    
    public IconManager(Context context) {
        this.context = context;
        iconPackLoader = new IconPackLoader(context);
        InvariantDeviceProfile profile = new InvariantDeviceProfile(context);
        // The icon database is opened with the icon bitmap size from the device profile.
        iconDb = new IconCache.IconDB(context, profile.iconBitmapSize);
        loadPreferences();
    }
    
    private void loadPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing or empty value leaves an empty store, so no component has a custom icon.
        String reqSt = prefs.getString("pref.iconpack", null);
        if (!TextUtils.isEmpty(reqSt)) {
            iconPackStore = ContextUtils.parseJson(reqSt, IconPackStore.class);
        } else {
            iconPackStore = new IconPackStore();
        }
    }
    
    public IconPackStore getIconPackStore() {
        return iconPackStore;
    }
    
    public void clearIcons() {
        // The callback must already be set, because it is called below. Removing the preference
        // means the next IconManager also starts with an empty store.
        iconPackStore.getIcons().clear();
        iconDb.drop();
        callback.requestReload();
        LauncherAppState.getInstance(context).getIconCache().empty();
    
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove("pref.iconpack").apply();
    }
    
    public SupadupaIcon removeIcon(AppInfo appInfo) {
        // The key uses the same ComponentName.toString() form that getIcon looks up. The method
        // returns the removed entry, or null if the component had none.
        SupadupaIcon icon = iconPackStore.getIcons().remove(appInfo.componentName.toString());
        iconDb.drop();
        LauncherAppState.getInstance(context).getIconCache().empty();
        callback.requestReload();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("pref.iconpack", ContextUtils.toJson2(iconPackStore)).apply();
        return icon;
    }
    
    public void putIcon(String compName, SupadupaIcon icon) {
        // compName must be in ComponentName.toString() form, "ComponentInfo{package/class}", or
        // getIcon will never find the entry. An existing entry for the same component is replaced.
        iconPackStore.getIcons().put(compName, icon);
        iconDb.drop();
        LauncherAppState.getInstance(context).getIconCache().empty();
        callback.requestReload();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("pref.iconpack", ContextUtils.toJson2(iconPackStore)).apply();
    }
    
    public void applyIconPack(IconPack iconPack) {
        // Parses the pack's appfilter, which also attaches its Resources, then discards the
        // previous mapping before rebuilding it for every app the launcher model knows.
        iconPackLoader.loadIconMap(iconPack);
        iconPackStore.clearIcons();
        callback.requestReload();
        LauncherAppState launcherAppState = LauncherAppState.getInstance(context);
    
        Collection<AppInfo> values = launcherAppState.getModel().getApps().data;
        for (AppInfo appInfo : values) {
    
            String compName = appInfo.componentName.toString();
            // Exact lookup works for appfilter entries written as "ComponentInfo{package/class}",
            // since that is what ComponentName.toString() produces.
            String drawName = iconPack.getLabels().get(compName);
            if (drawName == null) {
                drawName = findMatchingIcon(iconPack, appInfo);
            }
            // Apps with neither an exact nor a keyword match get no entry and keep their default
            // icon.
            if (drawName != null) {
                iconPackStore.icons.put(compName, new SupadupaIcon(iconPack.getPackageName(), drawName));
            }
        }
        // The caches are cleared only after the store is filled, so icons reloaded from here on
        // are resolved against the new mapping.
        iconDb.drop();
        launcherAppState.getIconCache().empty();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("pref.iconpack", ContextUtils.toJson2(iconPackStore)).apply();
    }
    
    public Drawable getIcon(ComponentName componentName) {
        // Returning null tells the caller that no custom icon applies.
        if (iconPackStore == null)
            return null;
        if (componentName == null)
            return null;
        Map<String, SupadupaIcon> map = iconPackStore.getIcons();
        String compName = componentName.toString();
        SupadupaIcon drawableName = map.get(compName);
        if (drawableName != null) {
            // If the pack is no longer installed, ip is null; loadDrawable catches the resulting
            // failure, and the method returns null.
            IconPack ip = iconPackLoader.getIconPackFor(drawableName);
            Drawable bm = null;
            try {
                bm = loadDrawable(ip, drawableName.getDrawableName());
                Log.d(TAG, "getIcon: " + bm + " drawableName: " + drawableName + " compName: " + compName);
            } catch (Exception e) {
                Log.e(TAG, "failed drawableName: " + drawableName + " compName: " + compName);
            }
            return bm;
        }
        return null;
    }
    
    public Drawable getIcon(SupadupaIcon ic) {
        if (ic != null) {
            IconPack ip = iconPackLoader.getIconPackFor(ic);
            try {
                return loadDrawable(ip, ic.getDrawableName());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
    
    /**
     * Loads a drawable by name from the icon pack's resources.
     */
    public Drawable loadDrawable(IconPack ip, String drawableName) {
        try {
            // getIdentifier returns 0 for an unknown name, so only positive ids are loaded. Null
            // Resources or a null pack end in the Throwable catch and give null.
            int resourceId = ip.resources.getIdentifier(drawableName, "drawable", ip.packageName);
            if (resourceId > 0) {
                Drawable dr = ip.resources.getDrawable(resourceId);
                return dr;
            }
        } catch (Throwable e) {
            Log.e(TAG, "error", e);
        }
        return null;
    }
}
