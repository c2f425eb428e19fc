// Stand-in for the MoPub SDK entry point (com.mopub.common.MoPub), an ad service that no registry
// serves. Initialising contacts nothing; it only tells the listener that it has finished.
package com.mopub.common;

import android.content.Context;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration,
            SdkInitializationListener listener) {
        listener.onInitializationFinished();
    }
}
