// Stand-in for MoPub's AdMob mediation renderer (com.mopub.nativeads), an ad service that no
// registry serves.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
    }
}
