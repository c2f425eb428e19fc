/*
 * Line-style page indicator whose line is painted with a linear gradient between two colors read
 * from the injected settings store. The gradient is rebuilt at construction, on each size change,
 * and when an onboarding event or a settings-persisted event arrives. Events arrive only while the
 * view is attached, since it registers with the event bus in onAttachedToWindow and unregisters in
 * onDetachedFromWindow. A PageCaretDrawable set in the constructor draws the caret.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.android.launcher3.pageindicators.CaretDrawable;
import com.android.launcher3.pageindicators.PageIndicatorLineCaret;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

import unnamed.DefaultConstructorMarker;
import unnamed.EventBusHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HomeLauncherCallbacks;
import unnamed.OnboardingEvent;
import unnamed.PageCaretDrawable;
import unnamed.SettingPersistedEvent;
import unnamed.SettingsStore;
import org.greenrobot.eventbus.Subscribe;

public final class SupadupaIndicatorLines extends PageIndicatorLineCaret {

    @Inject
    public HomeLauncherCallbacks launcher;

    public final HomeLauncherCallbacks getLauncher() {
        HomeLauncherCallbacks launcher = this.launcher;
        if(launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        return launcher;
    }

    public final void setLauncher(HomeLauncherCallbacks launcher) {
        Intrinsics.checkParameterIsNotNull(launcher, "<set-?>");
        this.launcher = launcher;
    }

    @Inject
    public SettingsStore settingsModel;

    public final SettingsStore getSettingsModel() {
        SettingsStore settingsModel = this.settingsModel;
        if(settingsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsModel");
        }

        return settingsModel;
    }

    public final void setSettingsModel(SettingsStore settingsModel) {
        Intrinsics.checkParameterIsNotNull(settingsModel, "<set-?>");
        this.settingsModel = settingsModel;
    }

    @Inject
    public ColorsModel colorsModel;

    public final ColorsModel getColorsModel() {
        ColorsModel colorsModel = this.colorsModel;
        if(colorsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsModel");
        }

        return colorsModel;
    }

    public final void setColorsModel(ColorsModel colorsModel) {
        Intrinsics.checkParameterIsNotNull(colorsModel, "<set-?>");
        this.colorsModel = colorsModel;
    }

    private final String tag;

    public final String getTAG() {
        return this.tag;
    }

    public SupadupaIndicatorLines(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                                   DefaultConstructorMarker marker) {
        // Bit 2 of mask drops attrs and bit 4 drops defStyleAttr. Mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
    }

    public SupadupaIndicatorLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.tag = SupadupaIndicatorLines.class.getSimpleName();
        // Injection must come before applyLineGradient, which reads settingsModel and throws while
        // that field is null.
        SupadupaApplication.getInjector().inject(this);
        // Registers in onAttachedToWindow and unregisters in onDetachedFromWindow.
        // At construction the measured width is still 0, so the gradient's end x is 0 until the
        // size is known or an event re-applies it.
        this.applyLineGradient();
        this.setCaretDrawable((CaretDrawable)(new PageCaretDrawable(context)));
    }

    /**
     * Both handlers rebuild the gradient from the current settings whenever the bus posts the
     * matching event to this registered view.
     */
    @Subscribe
    public final void onStartEvent(OnboardingEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.applyLineGradient();
    }

    @Subscribe
    public final void onSettingsPersistedEvent(SettingPersistedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "e");
        this.applyLineGradient();
    }

    private final void applyLineGradient() {
        Paint linePaint = this.mLinePaint;
        Intrinsics.checkExpressionValueIsNotNull(linePaint, "mLinePaint");
        // The paint's alpha is read before mActiveAlpha changes and is written back unchanged, so
        // the line keeps the alpha it already had.
        int alpha = linePaint.getAlpha();
        this.mActiveAlpha = 245;
        Paint alphaPaint = this.mLinePaint;
        Intrinsics.checkExpressionValueIsNotNull(alphaPaint, "mLinePaint");
        alphaPaint.setAlpha(alpha);
        SettingsStore settingsModel = this.settingsModel;
        if(settingsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsModel");
        }

        // Each color is read from its own settings key through the default-value form of getInt.
        int startColor = SettingsStore.getInt$default(settingsModel, SettingsStore.Companion.getColor1Key(), 0, 2, null);
        settingsModel = this.settingsModel;
        if(settingsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsModel");
        }

        int endColor = SettingsStore.getInt$default(settingsModel, SettingsStore.Companion.getColor2Key(), 0, 2, null);

        Paint gradientPaint = this.mLinePaint;
        // The gradient runs from the origin to (measured width, line height). CLAMP extends the
        // edge colors past both ends.
        Shader gradient = (Shader)(new LinearGradient(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.mLineHeight, startColor, endColor, Shader.TileMode.CLAMP));
        gradientPaint.setShader(gradient);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.INSTANCE.register(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt after super so the gradient spans the width just measured.
        this.applyLineGradient();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register in onAttachedToWindow, so a detached view gets no events.
        EventBusHelper.INSTANCE.unregister(this);
    }

    public SupadupaIndicatorLines(Context context) {
        this(context, null, 0, 6, null);
    }

    public SupadupaIndicatorLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
