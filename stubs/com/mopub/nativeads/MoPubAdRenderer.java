// Stand-in for the MoPub SDK's native ad renderer type (com.mopub.nativeads), an ad service that no
// registry serves. The stand-in renderers keep their binder and never render: no ad ever arrives.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
