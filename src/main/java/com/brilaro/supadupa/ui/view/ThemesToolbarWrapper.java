/*
 * A FrameLayout adding no behaviour of its own; each of the three standard constructors passes its
 * arguments straight to the matching superclass constructor.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ThemesToolbarWrapper extends FrameLayout {
	public ThemesToolbarWrapper(Context context) {
		super(context);
	}

	public ThemesToolbarWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThemesToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
