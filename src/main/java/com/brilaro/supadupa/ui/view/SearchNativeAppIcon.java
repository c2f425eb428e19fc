/*
 * Sets up a search-styled native ad icon. The constructor binds the ad layout's icon, title and
 * privacy views for both the generic renderer and the Facebook renderer, then hands them to the
 * NativeAdAppIcon base. findCachedView remembers findViewById results per id, so repeated lookups
 * such as updateLabelColor's skip the tree walk.
 */
package com.brilaro.supadupa.ui.view;

import com.brilaro.supadupa.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceIds;
import unnamed.DefaultConstructorMarker;

public final class SearchNativeAppIcon extends NativeAdAppIcon {
    /**
     * Maps Integer view ids to the views found for them. It is created on the first lookup, not at
     * construction.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A stored null reads the same as a missing entry, so an id that found nothing is searched
        // again on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public SearchNativeAppIcon(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public SearchNativeAppIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public SearchNativeAppIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. Mask 6
        // gives (context, null, 0); mask 4 keeps attrs and gives (context, attrs, 0).
        this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
    }

    public SearchNativeAppIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Both binders use the same layout and the same icon and title ids, so either renderer
        // fills the same views. Only the generic binder also maps the privacy icon.
        ViewBinder.Builder builder = new ViewBinder.Builder(R.layout.search_native_ad_view);
        this.setViewBinder(builder.iconImageId(R.id.native_ad_icon).titleId(R.id.native_ad_title).privacyInformationIconImageId(R.id.native_ad_privacy_icon).build());
        FacebookAdRenderer.FacebookViewBinder.Builder facebookBuilder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.search_native_ad_view);
        this.setFacebookViewBinder(facebookBuilder.adIconViewId(R.id.native_ad_icon).titleId(R.id.native_ad_title).build());
        this.setNativeAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
    }

    /**
     * The label view is cast to TextView, so adLabel must name a TextView in the inflated layout.
     */
    @Override
    public void updateLabelColor() {
        ((TextView)this.findCachedView(ResourceIds.ViewIds.adLabel)).setTextColor(this.getLauncher().getCurrentColor());
    }
}
