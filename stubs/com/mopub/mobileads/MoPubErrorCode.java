// Stand-in for the MoPub SDK's banner error codes; the stand-in banner only ever reports NO_FILL.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
