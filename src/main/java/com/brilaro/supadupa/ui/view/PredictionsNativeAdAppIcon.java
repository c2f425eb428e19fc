/*
 * A native-ad app icon for predictions that binds both MoPub and Facebook ad content into the
 * app_icon_view layout and colours its ad label with the launcher's current colour. The
 * constructor sets up both binders and the ad unit id, and child views are found through a cache
 * held by each instance.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.brilaro.supadupa.R;

import java.util.HashMap;

import unnamed.DefaultConstructorMarker;
import unnamed.ResourceIds;

public final class PredictionsNativeAdAppIcon extends NativeAdAppIcon {

    private HashMap viewCache;

    /**
     * Reads the colour from getLauncher again on every call, so calling it after a theme change
     * applies the new colour.
     */
    @Override
    public void updateLabelColor() {
        ((TextView) this.findCachedView(ResourceIds.ViewIds.adLabel))
                .setTextColor(this.getLauncher().getCurrentColor());
    }

    // Applies the default arguments selected by the bit mask.
    public PredictionsNativeAdAppIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, matching masks 6
        // and 4 from the shorter constructors.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PredictionsNativeAdAppIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both binders use the same layout and put the ad icon in icon and the title in
        // item_label; only the MoPub binder maps the privacy icon, to ad_button.
        this.setViewBinder((new ViewBinder.Builder(R.layout.app_icon_view)).iconImageId(R.id.icon).titleId(R.id.item_label)
                .privacyInformationIconImageId(R.id.ad_button).build());
        this.setFacebookViewBinder(
                (new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.app_icon_view))
                .adIconViewId(R.id.icon).titleId(R.id.item_label).build());
        this.setNativeAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
    }

    public PredictionsNativeAdAppIcon(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public PredictionsNativeAdAppIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @Override
    public View findCachedView(int i) {
        // The map from id to view is built lazily, and a lookup that finds nothing stores null, so
        // it is repeated next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

}
