/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder contract told when a custom rendered ad has loaded.
 */
public interface CustomRenderedAdLoadedListenerApi extends IInterface {

    void onAdLoaded(CustomRenderedAdApi ad) throws RemoteException;
}
