package com.brilaro.supadupa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

import unnamed.HomeLauncherCallbacks;
import unnamed.SettingsStore;

/**
 * View behind the launcher content that gets the launcher, the settings and the colours injected
 * when it is made.
 */
public class BackgroundBlurringView extends View {

    @Inject public HomeLauncherCallbacks presenter;

    @Inject public SettingsStore clockPresenter;

    @Inject public ColorsModel colorsModel;

    public BackgroundBlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SupadupaApplication.getInjector().inject(this);
    }
}
