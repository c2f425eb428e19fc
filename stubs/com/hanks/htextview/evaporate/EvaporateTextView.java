/*
 * Stand-in for HTextView's EvaporateTextView (no registry serves it), written from this project's
 * caller (OnboardingActivity): animateText shows the new text, fading it in.
 */
package com.hanks.htextview.evaporate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EvaporateTextView extends TextView {

    private static final long FADE_DURATION = 400L;

    public EvaporateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the text and fades it in.
     */
    public void animateText(CharSequence text) {
        setText(text);
        setAlpha(0f);
        animate().alpha(1f).setDuration(FADE_DURATION).start();
    }
}
