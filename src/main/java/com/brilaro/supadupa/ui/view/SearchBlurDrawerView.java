/*
 * A blur drawer whose alpha and cached blur rectangle follow its progress, and which redraws when
 * the workspace scrolls. Its dependencies are injected in the constructor.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brilaro.supadupa.SupadupaApplication;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WorkspaceScrolledEvent;

public final class SearchBlurDrawerView extends BlurDrawerView {

    @Subscribe
    public final void onWorkspaceScrolledEvent(WorkspaceScrolledEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only schedules a redraw; the blur geometry itself is recomputed in updateBlur.
        this.invalidate();
    }

    @Override
    public void updateBlur() {
        this.setAlpha(this.getProgress());
        this.getCacheRect().top = 0.0F;
        this.getCacheRect().left = 0.0F;
        this.getCacheRect().right = (float) this.getMeasuredWidth();
        // The rectangle grows down from the top: height 800 at progress 0.25 gives a bottom of
        // 200, and progress 1 gives the full height.
        this.getCacheRect().bottom = (float) this.getMeasuredHeight() * this.getProgress();
        this.setupOutline();
    }

    // Applies the default arguments selected by the bit mask.
    public SearchBlurDrawerView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            Object marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, as requested by
        // masks 6 and 4 from the shorter constructors.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchBlurDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SupadupaApplication.getInjector().inject(this);
    }

    public SearchBlurDrawerView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (Object) null);
    }

    public SearchBlurDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object) null);
    }
}
