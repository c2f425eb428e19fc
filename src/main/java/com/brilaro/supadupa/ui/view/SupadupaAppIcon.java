/*
 * Shows an app icon or an icon-pack icon in a launcher text view. The constructor fills the
 * drawable cache and icon manager through the application injector. Each loadIcon first cancels
 * the earlier load, then either shows a cached drawable at once or clears the icon and resolves it
 * through runInBackground, keeping the Subscription in pendingIconLoad. Detaching from the window
 * cancels that load as well. Both resolvers store results in the cache under the same toString()
 * key that loadIcon checks, so a later bind of the same app or icon becomes a cache hit.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SupadupaIcon;

import javax.inject.Inject;

import unnamed.DefaultConstructorMarker;
import unnamed.DrawableCache;
import kotlin.jvm.functions.Function0;
import unnamed.IconManager;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import android.support.v4.view.ViewCompat;
import unnamed.ViewExtensionsKt;

public final class SupadupaAppIcon extends SupadupaBubbleTextView {
    public SupadupaAppIcon(Context context) {
        this(context, null, 0, 6, null);
    }

    public SupadupaAppIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SupadupaAppIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0. For example, mask
        // 6 from the one-argument constructor yields (context, null, 0).
        this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
    }

    public SupadupaAppIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Injection runs here, so cache and iconPackManager are set before any loadIcon call.
        // Their getters throw while the fields are still null.
        SupadupaApplication.getInjector().inject(this);
    }

    @Inject
    public DrawableCache cache;

    @Inject
    public IconManager iconPackManager;
    /**
     * Holds the background load in flight. It is null when no load has started or when
     * runInBackground returned null.
     */
    private Subscription pendingIconLoad;

    public final DrawableCache getCache() {
        DrawableCache cache = this.cache;
        if(cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        return cache;
    }

    public final void setCache(DrawableCache cache) {
        Intrinsics.checkParameterIsNotNull(cache, "<set-?>");
        this.cache = cache;
    }

    public final IconManager getIconPackManager() {
        IconManager iconPackManager = this.iconPackManager;
        if(iconPackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
        }

        return iconPackManager;
    }

    public final void setIconPackManager(IconManager iconPackManager) {
        Intrinsics.checkParameterIsNotNull(iconPackManager, "<set-?>");
        this.iconPackManager = iconPackManager;
    }

    public final void loadIcon(final AppInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        // Cancelling first means that when the view is rebound quickly, only the latest request's
        // result reaches setIcon.
        this.cancelPendingLoad();
        DrawableCache cache = this.cache;
        if(cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        Drawable desiredIcon = (Drawable)cache.get(info.toString());
        if(desiredIcon != null) {
            // Resets alpha to 1, undoing the 0 that an earlier onNext may have set before its fade
            // finished.
            this.setAlpha(1.0F);
            this.setIcon(desiredIcon);
        } else {
            // Clearing the icon keeps the previous drawable from showing while this one loads.
            this.setIcon(null);
            Observable pendingObservable = ViewExtensionsKt.runInBackground((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    return this.load();
                }

                public final Drawable load() {
                    return SupadupaAppIcon.this.loadAppDrawable(info);
                }
            }));
            // onError does nothing, so a load that fails leaves the icon cleared.
            this.pendingIconLoad = pendingObservable != null?pendingObservable.subscribe((Subscriber)(new Subscriber<Drawable>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable err) {
                }

                @Override
                public void onNext(final Drawable loadedDrawable) {
                    // Hide the view, then fade it back in with the loaded icon
                    SupadupaAppIcon.this.setAlpha(0.0F);
                    SupadupaAppIcon.this.setIcon(loadedDrawable);
                    ViewCompat.animate((View)SupadupaAppIcon.this).alpha(1.0F).start();
                }
            })):null;
        }
    }

    /**
     * Icon-pack variant. The unscaled size is read once on the calling thread and reused in the
     * callback; setIcon scales it for the bounds. The result is set without the fade, and alpha is
     * reset only on a cache hit.
     */
    public final void loadIcon(final SupadupaIcon icon) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        this.cancelPendingLoad();
        final int usableIconSize = this.mIconSize;
        DrawableCache cache = this.cache;
        if(cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        Drawable desiredIcon = (Drawable)cache.get(icon.toString());
        if(desiredIcon != null) {
            this.setAlpha(1.0F);
            this.setIcon(desiredIcon, usableIconSize);
        } else {
            this.setIcon(null, usableIconSize);
            Observable pendingObservable = ViewExtensionsKt.runInBackground((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    return this.load();
                }

                public final Drawable load() {
                    return SupadupaAppIcon.this.resolveIcon(icon);
                }
            }));
            this.pendingIconLoad = pendingObservable != null?pendingObservable.subscribe((Subscriber)(new Subscriber<Drawable>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable err) {
                }

                @Override
                public void onNext(Drawable loadedDrawable) {
                    SupadupaAppIcon.this.setIcon(loadedDrawable, usableIconSize);
                }
            })):null;
        }
    }

    /**
     * Unsubscribes only a load that is still active. The field keeps the old Subscription until
     * the next load replaces it.
     */
    private final void cancelPendingLoad() {
        if(this.pendingIconLoad != null) {
            Subscription pendingIconLoad = this.pendingIconLoad;
            if(pendingIconLoad == null) {
                Intrinsics.throwNpe();
            }

            if(!pendingIconLoad.isUnsubscribed()) {
                Subscription currentLoad = this.pendingIconLoad;
                if(currentLoad != null) {
                    currentLoad.unsubscribe();
                }
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops delivery of a result to a view that is no longer attached.
        this.cancelPendingLoad();
    }

    /**
     * Runs inside the background function. It looks up the pack entry by the component name's
     * string form and asks the manager for its drawable. When that yields null, it falls back to
     * the app's own icon from PackageManager. Checked exceptions, such as the
     * NameNotFoundException that getApplicationIcon declares, leave through rethrow.
     */
    public final Drawable loadAppDrawable(AppInfo info) {
        try {
            Intrinsics.checkParameterIsNotNull(info, "info");
            IconManager iconPackManager = this.iconPackManager;
            if(iconPackManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
            }

            // packIcon is null when the pack has no entry for this component, and it is passed to
            // getIcon as is.
            SupadupaIcon packIcon = (SupadupaIcon)iconPackManager.iconPackStore.getIcons().get(info.componentName.toString());
            iconPackManager = this.iconPackManager;
            if(iconPackManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
            }

            Drawable drawable = iconPackManager.getIcon(packIcon);
            if(drawable == null) {
                // Get icon if not present in current iconPack
                PackageManager packageManager = this.getContext().getPackageManager();
                drawable = packageManager != null?packageManager.getApplicationIcon(info.componentName.getPackageName()):null;
            }

            DrawableCache cache = this.cache;
            if(cache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cache");
            }

            // The key matches the one loadIcon(AppInfo) reads, so the next bind of the same app
            // hits the cache.
            cache.put(info.toString(), drawable);
            return drawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks the cache a second time, because it may have been filled after loadIcon's check. On a
     * miss it asks the icon manager and stores the result under icon.toString().
     */
    public final Drawable resolveIcon(SupadupaIcon icon) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");

        DrawableCache cache = this.cache;
        if(cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        Drawable desiredIcon = (Drawable)cache.get(icon.toString());
        if(desiredIcon == null) {
            IconManager iconPackManager = this.iconPackManager;
            if(iconPackManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
            }

            desiredIcon = iconPackManager.getIcon(icon);
            cache = this.cache;
            if(cache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cache");
            }

            cache.put(icon.toString(), desiredIcon);
        }

        return desiredIcon;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
