/*
 * ProgressBar that, once inflated, recolors its indeterminate spinner with the progress_loader
 * color resource.
 */
package com.brilaro.supadupa.ui.view;

import com.brilaro.supadupa.R;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SupadupaProgressBar sets the color to default progress bar
 */

public final class SupadupaProgressBar extends ProgressBar {


    public SupadupaProgressBar(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public SupadupaProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public SupadupaProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SupadupaProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for inflated views. A bar built in code gets the tint only if
        // tintIndeterminateDrawable is called.
        this.tintIndeterminateDrawable();
    }

    public final void tintIndeterminateDrawable() {
        // The tint is posted, so it applies on a later turn of the message queue. The null check
        // covers a bar with no indeterminate drawable. SRC_IN keeps the drawable's shape and
        // replaces its colors with the loader color.
        this.post((Runnable) (new Runnable() {
            @Override
            public final void run() {
                if (com.brilaro.supadupa.ui.view.SupadupaProgressBar.this.getIndeterminateDrawable() != null) {
                    int loaderColor = com.brilaro.supadupa.ui.view.SupadupaProgressBar.this.getResources().getColor(R.color.progress_loader);
                    com.brilaro.supadupa.ui.view.SupadupaProgressBar.this.getIndeterminateDrawable().setColorFilter(loaderColor, PorterDuff.Mode.SRC_IN);
                }

            }
        }));
    }
}
