/*
 * Builds its children in code: a swatch, then three sliders that all report to this view. Any
 * slider change recomputes the colour from all three positions and repaints the swatch. setColor
 * goes the other way, turning a colour into HSV and moving the sliders. The colour starts as red,
 * and it is kept only in whole degrees and whole percents.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.DefaultConstructorMarker;

/**
 * Picks a colour with three sliders, hue, saturation and brightness, above a swatch that shows
 * the result.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final View swatch;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar value;

    // Applies the default arguments selected by the bit mask.
    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; mask 6 gives
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // 16dp in pixels: at density 2 that is 32px. The swatch is four times that tall, 64dp.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, padding * 4));
        // Hue runs 0 to 360 degrees; saturation and brightness run 0 to 100 percent and are
        // divided by 100 in getColor.
        hue = addSlider(context, 360);
        saturation = addSlider(context, 100);
        value = addSlider(context, 100);
        setColor(Color.RED);
    }

    private SeekBar addSlider(Context context, int max) {
        final SeekBar slider = new SeekBar(context);
        slider.setMax(max);
        slider.setOnSeekBarChangeListener(this);
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin equals the padding, which spaces the sliders apart.
        params.topMargin = getPaddingTop();
        addView(slider, params);
        return slider;
    }

    public int getColor() {
        // Positions 120, 50, 100 give HSV (120, 0.5, 1.0), a half-saturated green; the result is
        // always fully opaque.
        return Color.HSVToColor(new float[]{hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f});
    }

    public void setColor(int color) {
        final float[] hsv = new float[3];
        // Alpha is dropped here, and each component is rounded to a whole degree or percent, so
        // getColor after setColor may differ slightly from the input.
        Color.colorToHSV(color, hsv);
        hue.setProgress(Math.round(hsv[0]));
        saturation.setProgress(Math.round(hsv[1] * 100));
        value.setProgress(Math.round(hsv[2] * 100));
        // The swatch shows the rounded slider colour, which is what getColor will return, not the
        // exact input.
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setColor's own slider moves repaint the swatch too.
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
