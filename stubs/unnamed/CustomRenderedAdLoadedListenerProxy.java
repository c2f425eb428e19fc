/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomRenderedAdLoadedListenerProxy extends BaseBinderProxy
        implements CustomRenderedAdLoadedListenerApi {

    CustomRenderedAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    /**
     * Code 1, as CustomRenderedAdLoadedListenerStub reads it: the ad travels as a binder.
     */
    @Override
    public void onAdLoaded(CustomRenderedAdApi ad) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, ad);
        transactWithoutResult(1, data);
    }
}
