// Stand-in for the MoPub SDK's initialisation callback (com.mopub.common), an ad service that no
// registry serves.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
