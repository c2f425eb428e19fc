// Stand-in for MoPub's Flurry mediation view binder (com.mopub.nativeads), an ad service that no
// registry serves: it wraps the static binder.
package com.mopub.nativeads;

public class FlurryViewBinder {
    public final ViewBinder staticViewBinder;

    private FlurryViewBinder(ViewBinder staticViewBinder) {
        this.staticViewBinder = staticViewBinder;
    }

    public static class Builder {
        private final ViewBinder staticViewBinder;

        public Builder(ViewBinder staticViewBinder) {
            this.staticViewBinder = staticViewBinder;
        }

        public FlurryViewBinder build() {
            return new FlurryViewBinder(staticViewBinder);
        }
    }
}
