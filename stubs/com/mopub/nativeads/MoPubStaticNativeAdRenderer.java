// Stand-in for the MoPub SDK's static native ad renderer (com.mopub.nativeads), an ad service that
// no registry serves.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
