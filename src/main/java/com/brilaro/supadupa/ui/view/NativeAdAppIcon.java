package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brilaro.supadupa.SupadupaApplication;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.ViewBinder;

import javax.inject.Inject;

import unnamed.HomeLauncherCallbacks;

/**
 * An app-icon sized slot for one native ad. Subclasses give the ad layout through the MoPub and
 * Facebook view binders and the ad unit to request.
 */
public class NativeAdAppIcon extends FrameLayout {

    @Inject
    public HomeLauncherCallbacks presenter;

    private Callback callback;

    public NativeAdAppIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SupadupaApplication.getInjector().inject(this);
    }

    public final HomeLauncherCallbacks getLauncher() {
        return presenter;
    }

    /** No ad is ever shown, so the binders and the ad unit are not kept. */
    public final void setViewBinder(ViewBinder viewBinder) {
    }

    public final void setFacebookViewBinder(FacebookAdRenderer.FacebookViewBinder facebookViewBinder) {
    }

    public final void setNativeAdUnitId(String nativeAdUnitId) {
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Requests an ad for the unit. The app carries no ad network (the MoPub and Facebook classes
     * are stand-ins that show nothing), so every request ends in onAdFailed.
     */
    public void loadAd(String adUnitId) {
        callback.onAdFailed();
    }

    /**
     * Colours the ad label to match the launcher's labels.
     */
    public void updateLabelColor() {
    }

    /**
     * Looks up a view by id; subclasses cache the result.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    /**
     * Told when a requested ad has loaded into this view or could not be loaded.
     */
    public interface Callback {
        void onAdLoaded();

        void onAdFailed();
    }
}
