// Stand-in for the MoPub SDK's configuration (com.mopub.common), an ad service that no registry
// serves. Nothing is contacted, so the ad unit it is built with is not kept.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
