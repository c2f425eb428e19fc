/*
 * A LinearLayout with no behaviour of its own; the one- and two-argument constructors chain to the
 * three-argument one with null attrs and style 0.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ThemeIconPacksView extends LinearLayout {
	public ThemeIconPacksView(Context context) {
		this(context, null);
	}

	public ThemeIconPacksView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ThemeIconPacksView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
