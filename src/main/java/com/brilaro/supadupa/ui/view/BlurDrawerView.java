/*
 * Abstract drawer background that paints the launcher's wallpaper drawable into itself, plus a
 * tint whose alpha scales with progress when the tint setting is on. The constructor registers the
 * view on the event bus, so the owner calls unregister when done. setProgress triggers invalidate,
 * which also refreshes elevation and calls the subclass's updateBlur. setInsets stores the hotseat
 * size and screen height for subclasses, and the outline clips the view to cacheRect.
 */
package com.brilaro.supadupa.ui.view;

import com.brilaro.supadupa.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.android.launcher3.DeviceProfile;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

import unnamed.ContextUtils;
import unnamed.EventBusHelper;
import unnamed.HomeLauncherCallbacks;
import unnamed.LauncherWallpaperDrawable;
import unnamed.SettingsStore;
import unnamed.ViewExtensionsKt;
import unnamed.WallpaperSetter;

public abstract class BlurDrawerView extends View {

    /**
     * onDraw and setInsets read these without null checks, so they must be set, by injection or
     * the setters, before drawing or insets arrive.
     */
    @Inject public HomeLauncherCallbacks launcher;
    @Inject public ColorsModel colorsModel;
    @Inject public SettingsStore settingsModel;

    /**
     * Elevation in pixels, used only when the wallpaper is not live; a live wallpaper forces zero.
     */
    private float blurElevation;

    /**
     * Multiplies the tint alpha in onDraw; it is set through setProgress, which also redraws.
     */
    private float progress;

    private int hotseatSize;

    private int screenHeight;

    private final Paint paint;
    private final RectF cacheRect;

    /**
     * The outline is cacheRect converted to an integer Rect each time it is requested. cacheRect
     * starts as an empty RectF, so the clip is whatever subclasses later write into it.
     */
    protected final void setupOutline() {
        setOutlineProvider(new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                if (outline != null) {
                    outline.setRect(ViewExtensionsKt.toRect(getCacheRect()));
                }
            }

        });
        setClipToOutline(true);
    }

    private void updateElevation() {
        if (WallpaperSetter.INSTANCE.isLiveWallpaper(getContext())) {
            setElevation(0);
        } else {
            setElevation(this.blurElevation);
        }
    }

    public final void unregister() {
        EventBusHelper.INSTANCE.unregister(this);
    }

    public BlurDrawerView(Context context) {
        this(context, null);
    }

    public BlurDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        blurElevation = getResources().getDimensionPixelSize(R.dimen.blur_drawer_elevation);
        paint = new Paint();
        cacheRect = new RectF();

        // Registration happens in the constructor, with no matching unregister here; the owner
        // calls unregister.
        EventBusHelper.INSTANCE.register(this);
        setVisibility(VISIBLE);
        setAlpha(1);
        setupOutline();
    }

    public final void setInsets(Rect insets) {
        updateElevation();

        DeviceProfile deviceProfile = launcher.getDeviceProfile();
        // Example: a 48 px hotseat bar with a 24 px bottom inset gives hotseatSize 72.
        this.hotseatSize = (deviceProfile.hotseatBarSizePx + insets.bottom);

        DisplayMetrics outMetrics = new DisplayMetrics();
        // Screen height comes from the hosting activity's default display metrics, not from this
        // view's size.
        ContextUtils.getActivity(getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        this.screenHeight = outMetrics.heightPixels;
    }

    public abstract void updateBlur();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a palette extractor nothing is drawn beyond the base View, and the tint is
        // skipped too.
        if (this.launcher.getPaletteExtractor() != null) {
            LauncherWallpaperDrawable wallpaperDrawable = this.launcher.getPaletteExtractor();
            wallpaperDrawable.drawInView(canvas, this, null);

            if (this.settingsModel.getBoolean(SettingsStore.Companion.getUseTintKey(), false)) {
                int tint = this.settingsModel.getInt(SettingsStore.Companion.getTintKey(), 0);
                // Only the alpha follows progress: tint alpha 200 at progress 0.5 draws with alpha
                // 100, and the colour channels stay fixed.
                canvas.drawARGB((int)(Color.alpha(tint) * this.progress),
                          Color.red(tint),
                          Color.green(tint),
                          Color.blue(tint));
            }
        }
    }

    public final void setLauncher(HomeLauncherCallbacks launcher) {
        this.launcher = launcher;
    }

    public final HomeLauncherCallbacks getLauncher() {
        return launcher;
    }

    public final void setColorsModel(ColorsModel colorsModel) {
        this.colorsModel = colorsModel;
    }

    public final ColorsModel getColorsModel() {
        return colorsModel;
    }

    public final void setSettingsModel(SettingsStore settingsModel) {
        this.settingsModel = settingsModel;
    }

    public final SettingsStore getSettingsModel() {
        return settingsModel;
    }

    public final void setBlurElevation(float blurElevation) {
        this.blurElevation = blurElevation;
    }

    public final float getBlurElevation() {
        return blurElevation;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    public final void setHotseatSize(int hotseatSize) {
        this.hotseatSize = hotseatSize;
    }

    public final int getHotseatSize() {
        return hotseatSize;
    }

    public final void setScrenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public final int getScrenHeight() {
        return screenHeight;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final RectF getCacheRect() {
        return cacheRect;
    }

    /**
     * Every redraw request also updates elevation and calls updateBlur. updateBlur must not call
     * invalidate itself, or the two would recurse.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        updateElevation();
        updateBlur();
    }

}
