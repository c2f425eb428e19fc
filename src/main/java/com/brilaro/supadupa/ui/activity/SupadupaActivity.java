/*
 * Shared base for the app's screens. It registers each activity with the event bus from onStart to
 * onStop, so theme-color events reach applyColors only while the screen is started. Back presses
 * go through a helper created with the activity. It also offers toolbar setup, a reference-counted
 * loading dialog and a per-activity view cache.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brilaro.supadupa.model.theme.SupadupaColors;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ClingHelper;
import unnamed.EventBusHelper;
import unnamed.SupportLoadingDialogFragment;
import unnamed.ThemeColorsPublisher;

/**
 * Base {@link Activity} for the app's screens.
 */
public class SupadupaActivity extends AppCompatActivity {
    /**
     * Set by the first showProgress and cleared when dialogCount returns to zero.
     */
    private SupportLoadingDialogFragment progressDialog;
    private int dialogCount;
    private HashMap _$_cache;
    /**
     * Built during field initialization, before onCreate, with this activity.
     */
    private final ClingHelper backPressHandler = ClingHelper.factory.create((Activity) this);

    /**
     * Tints the navigation icon of a given {@link Toolbar}, falling back to the default color when
     * no color resource is given.
     */
    public final void tintNavigationIcon(Toolbar toolbar, Integer colorResId) {
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // SRC_ATOP paints the color over the icon's opaque pixels only, keeping its shape.
            navigationIcon.setColorFilter(getResources().getColor(colorResId != null ? colorResId.intValue() : R.color.label_light),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Given a {@link Toolbar} and a {@link String} title, sets up the {@link Activity}'s toolbar.
     */
    public final void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's up arrow acts as back, so it goes through the same onBackPressed
                // check.
                SupadupaActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart pairs with unregistering in onStop, limiting event delivery to
        // the started state.
        EventBusHelper.INSTANCE.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusHelper.INSTANCE.unregister(this);
        ClingHelper backPressHandler = this.backPressHandler;
        if (backPressHandler != null) {
            // The helper is paused on stop and unregistered only when the window detaches.
            backPressHandler.onPause();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClingHelper backPressHandler = this.backPressHandler;
        if (backPressHandler != null) {
            backPressHandler.unregister();
        }
    }

    @Override
    public void onBackPressed() {
        // When the helper's shouldShow() is true, the press is swallowed and the activity stays
        // open.
        if (backPressHandler == null || !backPressHandler.shouldShow()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows a loading dialog; nested calls are counted.
     */
    public void showProgress() {
        if (progressDialog == null) {
            // Example: showProgress, showProgress, hideProgress leaves dialogCount at 1 and the
            // dialog up; a second hideProgress brings it to 0 and dismisses it.
            dialogCount = 1;
            progressDialog = SupportLoadingDialogFragment.Companion.show((AppCompatActivity) this);
        } else {
            dialogCount++;
        }
    }

    /**
     * Hides the loading dialog once every {@link #showProgress()} call has been matched.
     */
    public void hideProgress() {
        dialogCount--;
        // Clamped at 0 so a surplus hideProgress cannot push the count negative.
        dialogCount = Math.max(0, dialogCount);
        if (dialogCount == 0) {
            SupportLoadingDialogFragment progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Cleared so the next showProgress opens a fresh dialog and restarts the count at 1.
            this.progressDialog = null;
        }
    }

    @Subscribe
    public final void onEvent(ThemeColorsPublisher event) {
        SupadupaColors colors = event.colors;
        applyColors(colors);
    }

    /**
     * Looks up a view by id, caching the result.
     */
    public View findCachedView(int id) {
        if (_$_cache == null) {
            _$_cache = new HashMap<>();
        }
        View view = (View) _$_cache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_cache.put(id, view);
        }
        return view;
    }

    /**
     * Called when the theme colors change; subclasses may override to restyle themselves.
     */
    public void applyColors(SupadupaColors colors) {
    }
}
