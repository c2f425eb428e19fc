/*
 * Works out which drawable to show for an app component. It starts from the application's own icon
 * from PackageManager, optionally cached per ComponentName, and replaces it with an icon-pack icon
 * whenever the injected IconManager returns one. getIconForItem takes the component from an
 * ItemInfo and hands off to getIconForComponent. The constructor fills the IconManager field
 * through the application injector, so a lookup made without it throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SupadupaIcon;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AppIconLoader {
    /**
     * When false, cached icons are never read back, yet every lookup still writes its result into
     * iconCache.
     */
    private final boolean cacheEnabled;

    /**
     * Values can be null when no PackageManager was available, and a null hit is treated as a miss
     * and looked up again.
     */
    private final HashMap<ComponentName, Drawable> iconCache;

    @Inject
    public IconManager iconPackManager;

    public final Drawable getIconForItem(Context context, ItemInfo info)
            throws PackageManager.NameNotFoundException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(info, "info");
        return this.getIconForComponent(context, ViewExtensionsKt.getComponentName(info));
    }

    public final Drawable getIconForComponent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        Drawable noIcon = null;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // An item with no component gets a null icon rather than an exception.
        if (componentName == null) {
            return null;
        } else {
            IconManager iconManager = this.iconPackManager;
            if (iconManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
            }

            IconPackStore iconPackStore = iconManager.iconPackStore;
            Drawable defaultIconDrawable;
            if (this.cacheEnabled) {
                defaultIconDrawable = this.iconCache.get(componentName);
            } else {
                defaultIconDrawable = noIcon;
            }

            // Reached on a cache miss or when caching is off; getApplicationIcon throws
            // NameNotFoundException for a package that is not installed, and that exception
            // reaches the caller.
            if (defaultIconDrawable == null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    defaultIconDrawable = packageManager.getApplicationIcon(componentName.getPackageName());
                } else {
                    defaultIconDrawable = null;
                }

                this.iconCache.put(componentName, defaultIconDrawable);
            }

            if (iconPackStore == null) {
                Intrinsics.throwNpe();
            }

            // The icon-pack map is keyed by strings, so the lookup uses the component's toString()
            // form rather than the ComponentName itself.
            SupadupaIcon icon = (SupadupaIcon) iconPackStore.getIcons().get(componentName.toString());
            iconManager = this.iconPackManager;
            if (iconManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
            }

            // An icon from the icon pack takes precedence over the application's own icon
            Drawable drawable = iconManager.getIcon(icon);
            if (drawable != null) {
                return drawable;
            }

            return defaultIconDrawable;
        }
    }

    /**
     * Injection runs last, so iconPackManager is already set when the constructor returns;
     * cacheEnabled fixes the caching mode for the loader's lifetime.
     */
    public AppIconLoader(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        this.iconCache = new HashMap<>();
        SupadupaApplication.getInjector().inject(this);
    }

}
