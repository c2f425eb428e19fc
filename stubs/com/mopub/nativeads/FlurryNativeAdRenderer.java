// Stand-in for MoPub's Flurry mediation renderer (com.mopub.nativeads), an ad service that no
// registry serves.
package com.mopub.nativeads;

public class FlurryNativeAdRenderer implements MoPubAdRenderer {
    public FlurryNativeAdRenderer(FlurryViewBinder viewBinder) {
    }
}
