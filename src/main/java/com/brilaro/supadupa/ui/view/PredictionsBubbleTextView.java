/*
 * A bubble text view for predictions that holds a PredictionsAdapter reference and a padding size
 * read from resources, and whose label colour is set when setup is called.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brilaro.supadupa.R;

import unnamed.DefaultConstructorMarker;

import unnamed.PredictionsAdapter;

public final class PredictionsBubbleTextView extends SupadupaBubbleTextView {

    private PredictionsAdapter adapter;
    /**
     * Field initializers run after the super constructor, so getResources is usable here; the
     * value is in pixels.
     */
    private int bubblePadding = this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

    public final PredictionsAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(PredictionsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Gives the label the launcher's current text colour, once the listeners are set.
     */
    public final void setup() {
        updateTextColor();
    }

    // Applies the default arguments selected by the bit mask.
    public PredictionsBubbleTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, which the shorter
        // constructors request with masks 6 and 4.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PredictionsBubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PredictionsBubbleTextView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public PredictionsBubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
