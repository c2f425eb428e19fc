/*
 * Gives a button a ripple background built from the installed accent colour in the injected
 * ColorsModel. The background is built once at the end of inflation and again whenever the event
 * bus delivers OnboardingEvent.HOME_START while the view is attached. Other onboarding events are
 * ignored, so an accent change reaches this button only through that event or a direct call to
 * applyAccentBackground.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;

import javax.inject.Inject;

import unnamed.DefaultConstructorMarker;
import unnamed.EventBusHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnboardingEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewCompatUtils;

public final class TransparentButton extends AppCompatButton {
	/**
	 * Passed unchanged as the second argument to createRippleDrawable.
	 */
	private final float ratio = 0.75F;
	@Inject
	public ColorsModel colorsModel;

	/**
	 * Throws instead of returning null when injection has not set the model.
	 */
	public final ColorsModel getColorsModel() {
		ColorsModel model = this.colorsModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("colorsModel");
		}

		return model;
	}

	public final void setColorsModel(ColorsModel model) {
		Intrinsics.checkParameterIsNotNull(model, "<set-?>");
		this.colorsModel = model;
	}

	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBusHelper.INSTANCE.register(this);
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBusHelper.INSTANCE.unregister(this);
	}

	@Subscribe
	public final void onStartEvent(OnboardingEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		// Only HOME_START rebuilds the background; every other onboarding event is ignored.
		if (event == OnboardingEvent.HOME_START) {
			this.applyAccentBackground();
		}
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		this.applyAccentBackground();
	}

	/**
	 * Reads the installed accent colour anew on each call, so calling it again picks up a changed
	 * accent.
	 */
	public final void applyAccentBackground() {
		ColorsModel model = this.colorsModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("colorsModel");
		}

		Drawable background = ViewCompatUtils.createRippleDrawable(model.getInstalled().getColor(SupadupaColors.ID.ACCENT), this.ratio, true);
		this.setBackground(background);
	}

	public TransparentButton(Context context) {
		// Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0; the two-argument
		// form passes 4, which only zeroes defStyleAttr.
		this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
	}

	public TransparentButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
	}

	// Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
	public TransparentButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public TransparentButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// Injection must come before onFinishInflate, which reads colorsModel. The bus
		// registration is made in onAttachedToWindow and undone in onDetachedFromWindow.
		SupadupaApplication.getInjector().inject(this);
	}
}
