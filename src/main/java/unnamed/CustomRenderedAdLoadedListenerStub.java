/*
 * Binder receiving side of the ad-loaded listener: asInterface turns an IBinder into a listener,
 * and dispatchTransaction decodes incoming calls and invokes onAdLoaded, which subclasses
 * implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomRenderedAdLoadedListenerStub
        extends BaseBinderStub
        implements CustomRenderedAdLoadedListenerApi {
    /**
     * Returns null for a null binder; if the binder is a local object registered under the
     * listener descriptor it is returned directly, otherwise a proxy wraps the binder and forwards
     * calls through it.
     */
    public static CustomRenderedAdLoadedListenerApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        if ((localInterface instanceof CustomRenderedAdLoadedListenerApi)) {
            return (CustomRenderedAdLoadedListenerApi) localInterface;
        }
        return new CustomRenderedAdLoadedListenerProxy(binder);
    }

    public CustomRenderedAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    @Override
    protected final boolean dispatchTransaction(
            int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Code 1 is the only transaction handled; it carries the ad as a binder, converted the
        // same local-or-proxy way, and a null binder reaches onAdLoaded as null. Any other code
        // returns false to report it as unhandled.
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            CustomRenderedAdApi ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
                ad = localInterface instanceof CustomRenderedAdApi ? (CustomRenderedAdApi) localInterface : new CustomRenderedAdProxy(binder);
            }
            onAdLoaded(ad);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
