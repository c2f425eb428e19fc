package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The two-argument constructor defers to SwitchCompat, so the theme switch style is applied.
 */
public final class ColorAwareSwitch extends SwitchCompat {

    public ColorAwareSwitch(Context context) {
        this(context, null);
    }

    public ColorAwareSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorAwareSwitch(Context context, AttributeSet attrs, int mode) {
        super(context, attrs, mode);
    }
}
