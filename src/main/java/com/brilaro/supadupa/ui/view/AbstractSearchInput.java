/*
 * Search-input card that passes window insets to a SearchSlideAnimator. The animator receives this
 * view both as its target and as its slide callback, so subclasses implement the callback methods.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import unnamed.SearchSlideAnimator;

public abstract class AbstractSearchInput extends CardFrameLayout implements SearchSlideAnimator.SlideCallback {

    private SearchSlideAnimator insetsDelegate = new SearchSlideAnimator(this, this);

    public AbstractSearchInput(Context context) {
        this(context, null);
    }

    public AbstractSearchInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractSearchInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Insets pass through to the animator unchanged; nothing is stored here.
     */
    public void setInsets(Rect insets) {
        if (insetsDelegate != null) {
            insetsDelegate.applyInsets(insets);
        }
    }
}
