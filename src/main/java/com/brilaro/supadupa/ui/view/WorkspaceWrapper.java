/*
 * Workspace container that inflates R.layout.glspace into itself. When attached it asks to lay out
 * behind the status and navigation bars. fitSystemWindows reports every inset as consumed without
 * calling super, so no system window padding is applied here.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.android.launcher3.InsettableFrameLayout;
import com.brilaro.supadupa.R;

public class WorkspaceWrapper extends InsettableFrameLayout {
	public WorkspaceWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFitsSystemWindows(true);

		LayoutInflater.from(getContext()).inflate(R.layout.glspace, this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		// Returning true without calling super marks the insets consumed, so they are neither
		// applied as padding nor passed on to children.
		return true;
	}
}
