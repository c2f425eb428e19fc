package com.brilaro.supadupa.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The text field of the home search bar.
 */
public class SearchInputEditText extends AppCompatEditText {

    public SearchInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
