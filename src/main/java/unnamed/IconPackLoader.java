/*
 * Finds installed icon packs and reads their data through PackageManager. getIconPacks queries
 * activities for the ADW and GO launcher theme intents, wraps each package in an IconPack, and
 * fills its name and metadata through loadPackInfo. parseAppFilter reads the pack's appfilter.xml,
 * first from res/xml and otherwise from assets, into a component-to-drawable map, and attaches the
 * pack's Resources as a side effect. findIconPack picks a pack from the list by package name and
 * attaches Resources if they are missing, so loadDrawable can use it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.theme.IconPack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class IconPackLoader {
    private final Context context;
    private final PackageManager packageManager;
    
    /**
     * When non-null, getIconPacks(true) returns this list as it is, without querying
     * PackageManager.
     */
    private List<? extends IconPack> cachedIconPacks;
    
    public static final Companion Companion = new Companion(null);
    
    private static final String TAG = "dmo";
    
    public final IconPack loadIconMap(IconPack iconPack) {
        // -1 means no limit, and passing null makes parseAppFilter build a new map rather than
        // reuse the old one.
        iconPack.labels = parseAppFilter(iconPack, -1, null);
        return iconPack;
    }
    
    /**
     * A maxIconsRestriction of -1 means unlimited. A non-null editMap is cleared and refilled, and
     * that same instance is returned.
     */
    public final HashMap<String, String> parseAppFilter(IconPack iconPack, int maxIconsRestriction, HashMap<String, String> editMap) {
        
        HashMap<String, String> map;
        if (editMap == null) {
            map = new HashMap();
        } else {
            map = editMap;
            //noinspection ConstantConditions
            editMap.clear();
        }
        
        // Tracks drawables already assigned, so each drawable goes to only the first component
        // that names it; if two items use "calc", only the first component gets it.
        ArrayList drawableNames = new ArrayList();
        
        XmlPullParser parser = null;
        InputStream inputStream = null;
        try {
            //Load the icon pack appfilter.xml file
            String packageName = iconPack.packageName;
            Resources iconpackres = packageManager.getResourcesForApplication(packageName);
            // Stored on the pack so later getIdentifier and getDrawable calls can run against it.
            iconPack.resources = iconpackres;
            
            // The compiled res/xml/appfilter is preferred; the raw appfilter.xml in assets is the
            // fallback.
            int appfilterid = iconpackres.getIdentifier("appfilter", "xml", packageName);
            if (appfilterid > 0) {
                parser = iconpackres.getXml(appfilterid);
            } else {
                try { //Fall back to appfilter.xml in the assets
                    inputStream = iconpackres.getAssets().open("appfilter.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    parser = factory.newPullParser();
                    if (parser == null) {
                        throw new NullPointerException();
                    }
                    
                    parser.setInput(inputStream, "utf-8");
                } catch (Exception e) {
                    // With no appfilter anywhere, parser stays null and the method returns an
                    // empty map.
                    Log.e(TAG, "No appfilter.xml file");
                }
            }
            
            if (parser != null) {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("item".equals(parser.getName())) {
                            if (maxIconsRestriction != -1) {
                                // The limit is checked at each item tag before adding, so with a
                                // limit of 2 the third item returns the map holding 2 entries.
                                if (maxIconsRestriction == map.size()) {
                                    return map; //leave the loop we reached our icon limit
                                }
                            }
                            
                            String componentName = null, drawableName = null;
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                if ("component".equals(parser.getAttributeName(i))) {
                                    componentName = parser.getAttributeValue(i);
                                } else if ("drawable".equals(parser.getAttributeName(i))) {
                                    drawableName = parser.getAttributeValue(i);
                                }
                                // The attribute scan stops as soon as both component and drawable
                                // have been found.
                                if (componentName != null && drawableName != null) {
                                    break;
                                }
                            }
                            
                            if (componentName != null && drawableName != null) {
                                // A component that appears twice keeps its first drawable, and a
                                // drawable already taken is not reused.
                                if (!map.containsKey(componentName) && !drawableNames.contains(drawableName)) {
                                    Log.d(TAG, "adding icon -> " + iconPack.title + " componentName: " + componentName + " drawableName: " + drawableName);
                                    //only keep entries whose drawable exists in the icon pack
                                    int resourceId = iconPack.resources.getIdentifier(drawableName, "drawable", iconPack.packageName);
                                    
                                    if (resourceId > 0) {
                                        map.put(componentName, drawableName);
                                        drawableNames.add(drawableName);
                                    }
                                }
                            }
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (Exception e) {
            // On any failure, whatever was mapped before the error is still returned.
            Log.e(TAG, "failed loading icon pack" + iconPack, e);
        } finally {
            // Parsers obtained from Resources must be closed; a parser built by the factory is not
            // an XmlResourceParser, so its stream is closed separately below.
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        
        return map;
    }
    
    /**
     * Load icon pack data: app icon, description, title and developer info.
     */
    public final void loadPackInfo(IconPack iconPack) {
        try {
            Context iconPackContext = context;
            iconPack.icon = iconPackContext.getPackageManager().getApplicationIcon(iconPack.packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        
        try {
            String packageName = iconPack.packageName;
            Resources iconPackResources = packageManager.getResourcesForApplication(packageName);
            // Resources are found by their fully qualified "package:string/name", so the type and
            // package arguments are null.
            int id = iconPackResources.getIdentifier(iconPack.packageName + ":string/theme_description", null, null);
            
            // Each field is set only when the pack defines that string; otherwise it keeps its
            // previous value.
            if (id != 0) {
                String themeDescription = packageManager.getText(iconPack.packageName, id, null).toString();
                iconPack.description = themeDescription;
            }
            id = iconPackResources.getIdentifier(iconPack.packageName + ":string/theme_title", null, null);
            if (id != 0) {
                String theme_title = packageManager.getText(iconPack.packageName, id, null).toString();
                iconPack.title = theme_title;
            }
            id = iconPackResources.getIdentifier(iconPack.packageName + ":string/developer_name", null, null);
            if (id != 0) {
                String developer_name = packageManager.getText(iconPack.packageName, id, null).toString();
                iconPack.author = developer_name;
            }
            id = iconPackResources.getIdentifier(iconPack.packageName + ":string/developer_link", null, null);
            if (id != 0) {
                String developer_url = packageManager.getText(iconPack.packageName, id, null).toString();
                // The developer_link string is stored in the version field.
                iconPack.version = developer_url;
            }
        } catch (Exception e) {
            // A failure here skips the remaining strings but keeps those already set.
            Log.e(TAG, "failed loading iconpack data", e);
        }
    }
    
    public final List<IconPack> getIconPacks(boolean cache) {
        // The query below runs only when cache is false or nothing has been cached.
        if (cache && cachedIconPacks != null) {
            List<? extends IconPack> list = cachedIconPacks;
            if (list == null) {
                throw new NullPointerException();
            }
            return (List<IconPack>) list;
        }
        HashSet set = new HashSet();
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("org.adw.launcher.THEMES");
        // 128 is PackageManager.GET_META_DATA.
        List adwThemes = packageManager.queryIntentActivities(intent, 128);
        //Add Go Launcher Themes
        intent = new Intent("com.gau.go.launcherex.theme");
        List goThemes = packageManager.queryIntentActivities(intent, 128);
        // Packs from both theme intents are merged, and the result is collected through a HashSet,
        // so the returned order is not defined.
        ArrayList availableIconPacks = new ArrayList(adwThemes);
        availableIconPacks.addAll((Collection) goThemes);
        Iterator it = availableIconPacks.iterator();
        
        // The outer loop runs once: the inner loop uses up the iterator, and the return ends the
        // method.
        while (true) {
            while (it.hasNext()) {
                Object obj = it.next();
                
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                IconPack ip = new IconPack();
                ip.packageName = resolveInfo.activityInfo.packageName;
                
                try {
                    PackageManager pm = packageManager;
                    String ipPname = ip.packageName;
                    ApplicationInfo pai = pm.getApplicationInfo(ipPname, 128);
                    PackageManager pm1 = context.getPackageManager();
                    ip.name = pm1.getApplicationLabel(pai).toString();
                    loadPackInfo(ip);
                    set.add(ip);
                } catch (PackageManager.NameNotFoundException e) {
                    String pkgName = ip.packageName;
                    Log.e(TAG, "failed querying info for ip.packageName " + pkgName);
                }
            }
            
            return (List) (new ArrayList((Collection) set));
        }
    }
    
    /**
     * With the default argument: cache is true.
     */
    public final List<IconPack> getIconPacks() {
        return getIconPacks(true);
    }
    
    public static List getIconPacks(IconPackLoader iconPackLoader, boolean cache, int mask, Object obj) {
        // If bit 0 of mask is set, cache becomes true; otherwise the passed value is used.
        return iconPackLoader.getIconPacks((mask & 1) != 0 ? true : cache);
    }
    
    public final IconPack getIconPackFor(SupadupaIcon icon) {
        return findIconPack(icon.getIconPackPackage());
    }
    
    public final IconPack findIconPack(String packageName) {
        // Uses the cached list when one is present.
        Iterable iconPacks = getIconPacks(true);
        Iterator iterator = iconPacks.iterator();
        
        while (iterator.hasNext()) {
            Object element = iterator.next();
            IconPack it = (IconPack) element;
            
            // packageName must be non-null, since equals is called on it. The first pack with that
            // package wins.
            if (packageName.equals(it.packageName)) {
                if (it.resources == null) {
                    try {
                        // If the package cannot be found, resources stay null, and the pack is
                        // still returned.
                        it.resources = packageManager.getResourcesForApplication(packageName);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                return it;
            }
        }
        
        // Returning null means no installed pack has this package name.
        return null;
    }
    
    public IconPackLoader(Context context) {
        super();
        this.context = context;
        packageManager = context.getPackageManager();
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        
    }
}
