/*
 * A search input that adds only the three view constructors; each shorter one passes null
 * attributes or style 0 to the next.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class SearchContainerInput extends AbstractSearchInput {

    public SearchContainerInput(Context context) {
        this(context, null);
    }

    public SearchContainerInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchContainerInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
