// Stand-in for MoPub's Facebook Audience Network mediation renderer (com.mopub.nativeads), an ad
// service that no registry serves.
package com.mopub.nativeads;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public static class FacebookViewBinder {
        public final int layoutId;
        public final int mediaViewId;
        public final int adIconViewId;
        public final int titleId;
        public final int textId;

        private FacebookViewBinder(Builder builder) {
            layoutId = builder.layoutId;
            mediaViewId = builder.mediaViewId;
            adIconViewId = builder.adIconViewId;
            titleId = builder.titleId;
            textId = builder.textId;
        }

        public static class Builder {
            private final int layoutId;
            private int mediaViewId;
            private int adIconViewId;
            private int titleId;
            private int textId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder mediaViewId(int id) {
                mediaViewId = id;
                return this;
            }

            public Builder adIconViewId(int id) {
                adIconViewId = id;
                return this;
            }

            public Builder titleId(int id) {
                titleId = id;
                return this;
            }

            public Builder textId(int id) {
                textId = id;
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
