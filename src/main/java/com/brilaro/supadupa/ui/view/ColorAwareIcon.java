/*
 * Image view that tints its drawable with the launcher's current colour after inflation, and again
 * whenever the setting under getMode2Key is persisted. It subscribes to the event bus only while
 * attached to a window. It gets the launcher by injection in its constructor.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.brilaro.supadupa.SupadupaApplication;

import javax.inject.Inject;

import unnamed.DrawableTints;
import unnamed.EventBusHelper;
import unnamed.HomeLauncherCallbacks;
import unnamed.SettingPersistedEvent;
import unnamed.SettingsStore;
import unnamed.ViewExtensionsKt;
import org.greenrobot.eventbus.Subscribe;

public final class ColorAwareIcon extends AppCompatImageView {

    @Inject public HomeLauncherCallbacks launcher;

    public ColorAwareIcon(Context context) {
        this(context, null);
    }

    public ColorAwareIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorAwareIcon(Context context, AttributeSet attrs, int mode) {
        super(context, attrs, mode);

        // Injection runs in the constructor, so launcher is set before onFinishInflate applies the
        // first tint.
        SupadupaApplication.getInjector().inject(this);
    }

    public final void setLauncher(HomeLauncherCallbacks launcher) {
        this.launcher = launcher;
    }

    public final HomeLauncherCallbacks getLauncher() {
        return launcher;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        applyIconTint();
    }

    @SuppressWarnings("ConstantConditions")
    private void applyIconTint() {
        // Tints whatever drawable is current and replaces it with the result. With no drawable it
        // does nothing, and launcher must be non-null.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Log.d(ViewExtensionsKt.getSimpleClassName(this), "drawable " + drawable);
            setImageDrawable(DrawableTints.tintDrawable(drawable, launcher.getCurrentColor()));
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Delegates unchanged, so a new resource is not tinted until the next matching settings
        // event.
        super.setImageResource(resId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        EventBusHelper.INSTANCE.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBusHelper.INSTANCE.unregister(this);
    }

    @Subscribe
    public final void onSettingsUpdateEvent(SettingPersistedEvent e) {
        Object prefKey = e.getOption().getPrefKey();
        Object mode2Key = SettingsStore.Companion.getMode2Key();
        // Null-safe key comparison; events for any other setting are ignored.
        if (prefKey == null ? mode2Key == null : prefKey.equals(mode2Key)) {
            applyIconTint();
        }
    }

}
