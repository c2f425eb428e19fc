/*
 * A text view that can only be built from layout attributes; its constructor fills presenter from
 * the application's injector.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.brilaro.supadupa.SupadupaApplication;

import javax.inject.Inject;

import unnamed.HomeLauncherCallbacks;

/**
 * Text view that gets the launcher injected when it is made.
 */
public class ColorAwareTextView extends AppCompatTextView {

    @Inject public HomeLauncherCallbacks presenter;

    public ColorAwareTextView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style from the theme.
        super(context, attrs, 0);
        SupadupaApplication.getInjector().inject(this);
    }
}
