/*
 * Shows a seek bar with min, max and current-value labels, maps the bar's position linearly onto
 * the range min..max, and reports the resulting integer through the optional call callback. When
 * the bar moves, the listener set in onFinishInflate calls setPercentage and refreshProgress,
 * which run updateOnProgress to compute value, notify call and write the value label. Changing min
 * or max goes through updateLabels, which rereads the bar's progress and then runs the same
 * update. The child views come from the polka_seekbar layout inflated in the constructor and are
 * looked up through findCachedView.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilaro.supadupa.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ResourceIds;

public final class PolkaSeekBar extends LinearLayout {

    private final String TAG = PolkaSeekBar.class.getSimpleName();

    private int min;
    private int max = 100;

    /**
     * Fraction of the bar, equal to progress divided by 100, so progress 30 gives 0.3.
     */
    private float percentage;
    /**
     * Last value computed by updateOnProgress, truncated toward zero by the int cast.
     */
    private int value;

    private Function1<? super Integer, Unit> call;
    /**
     * Map from view id to the looked-up child view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    // Accessors used by the seek bar listener.
    public static final void refreshProgress(PolkaSeekBar bar) {
        bar.updateOnProgress();
    }

    public static final void setPercentage(PolkaSeekBar bar, float percentage) {
        bar.percentage = percentage;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public final int getMin() {
        return this.min;
    }

    /**
     * Every set fires call through updateLabels, so setting both min and max notifies twice, and
     * the first notice uses a half-updated range.
     */
    public final void setMin(int value) {
        this.min = value;
        this.updateLabels();
    }

    public final int getMax() {
        return this.max;
    }

    public final void setMax(int value) {
        this.max = value;
        this.updateLabels();
    }

    public final Function1<Integer, Unit> getCall() {
        return (Function1<Integer, Unit>) this.call;
    }

    public final void setCall(Function1<? super Integer, Unit> fn) {
        this.call = fn;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        SeekBar seekBarView = (SeekBar) this.findCachedView(ResourceIds.ViewIds.seekBar);
        // The listener is attached here, after the view's XML inflation has finished, and progress
        // is taken as a value out of 100.
        seekBarView.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PolkaSeekBar.setPercentage(PolkaSeekBar.this, (float) progress / (float) 100);
                PolkaSeekBar.refreshProgress(PolkaSeekBar.this);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        }));
    }

    private final void updateOnProgress() {
        // For example, with min 10, max 60 and progress 30, duration is 50 and scaled is 10 + 0.3
        // * 50 = 25, so value is 25; a scaled value of 25.9 would also give 25.
        int duration = this.max - this.min;
        float scaled = (float) this.min + this.percentage * (float) duration;
        this.value = (int) scaled;
        Log.d(this.TAG, "___________ updateOnProgress ___________");
        Log.d(this.TAG, "duration " + duration);
        Log.d(this.TAG, "percentage " + this.percentage);
        Log.d(this.TAG, "min " + this.min);
        Log.d(this.TAG, "value no min >>> " + Math.ceil((double) (this.percentage * (float) duration)));
        // The callback's return value is ignored, and the label is updated whether or not call is
        // set.
        if (this.call != null) {
            Function1 callback = this.call;

            Object result = callback.invoke(this.value);
        }

        ((TextView) this.findCachedView(ResourceIds.ViewIds.valueView)).setText((CharSequence) String.valueOf(this.value));
    }

    private final void updateLabels() {
        // Changing min or max keeps the bar's current fraction, so the shown value is rescaled to
        // the new range and call is notified with it.
        this.percentage = (float) ((SeekBar) this.findCachedView(ResourceIds.ViewIds.seekBar)).getProgress() / (float) 100;
        ((TextView) this.findCachedView(ResourceIds.ViewIds.minView)).setText((CharSequence) String.valueOf(this.min));
        ((TextView) this.findCachedView(ResourceIds.ViewIds.maxView)).setText((CharSequence) String.valueOf(this.max));
        this.updateOnProgress();
    }

    // Applies the default arguments selected by the bit mask.
    public PolkaSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; the one-argument
        // constructor passes 6 to do both, and the two-argument constructor passes 4.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PolkaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.polka_seekbar, (ViewGroup) this);
        // This runs after inflation, so the child views exist, and the labels start at 0 and 100.
        this.updateLabels();
    }

    public PolkaSeekBar(Context context) {
        this(context, (AttributeSet) null, 0, 6, (Object) null);
    }

    public PolkaSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object) null);
    }

    public View findCachedView(int i) {
        // Misses are stored too: a lookup that finds nothing caches null, so the next call
        // searches again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

}
