/*
 * Blur drawer for the workspace that reacts to event bus events. All-apps transition events set
 * the blur progress, workspace scroll events redraw at once, and folder back-key events redraw 100
 * ms later. updateBlur turns the progress into the cached blur rectangle: a strip the height of
 * the hotseat at the bottom when progress is 0, and the full view when progress is 1.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.brilaro.supadupa.SupadupaApplication;

import unnamed.AllAppsTransitionEvent;
import unnamed.DefaultConstructorMarker;
import unnamed.FolderBackKeyEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WorkspaceScrolledEvent;

public final class WorkspaceBlurDrawerView extends BlurDrawerView {
	@Subscribe
	public final void onAllAppsTransitionEvent(AllAppsTransitionEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		// Passes the transition progress straight to the base class, which then drives updateBlur
		// through getProgress.
		this.setProgress(event.getProgress());
	}

	@Subscribe
	public final void onWorkspaceScrolledEvent(WorkspaceScrolledEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		this.invalidate();
	}

	@Override
	public void updateBlur() {
		// Worked case: height 1000 and hotseat 200 give a top of 800 at progress 0, 400 at 0.5 and
		// 0 at 1. Left, right and bottom always span the whole view.
		this.getCacheRect().top = ((float) this.getMeasuredHeight() - this.getHotseatSize()) * (1 - this.getProgress());
		this.getCacheRect().left = 0.0F;
		this.getCacheRect().right = (float) this.getMeasuredWidth();
		this.getCacheRect().bottom = (float) this.getMeasuredHeight();
		// The outline is set up after the rectangle is filled in, so it uses this update's bounds.
		this.setupOutline();
	}

	@Subscribe
	public final void onFolderBackKeyEvent(FolderBackKeyEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		(new Handler()).postDelayed((Runnable)(new Runnable() {
			public final void run() {
				WorkspaceBlurDrawerView.this.invalidate();
			}
		}), 100L);
	}

	public WorkspaceBlurDrawerView(Context context) {
		this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
	}

	public WorkspaceBlurDrawerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
	}

	// Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
	public WorkspaceBlurDrawerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public WorkspaceBlurDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");
		SupadupaApplication.getInjector().inject(this);
	}
}
