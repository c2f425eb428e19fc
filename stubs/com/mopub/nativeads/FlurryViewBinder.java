// Stand-in for MoPub's Flurry mediation view binder (com.mopub.nativeads), an ad service that no
// registry serves. No ad is ever shown, so the binder it wraps is not kept.
package com.mopub.nativeads;

public class FlurryViewBinder {

    public static class Builder {
        public Builder(ViewBinder staticViewBinder) {
        }

        public FlurryViewBinder build() {
            return new FlurryViewBinder();
        }
    }
}
