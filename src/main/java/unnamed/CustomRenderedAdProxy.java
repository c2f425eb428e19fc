/*
 * Sends each CustomRenderedAdApi call across a binder: every method fills a data parcel and issues
 * the transaction code that CustomRenderedAdStub dispatches on, so the codes in both classes must
 * stay equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomRenderedAdProxy
        extends BaseBinderProxy
        implements CustomRenderedAdApi {
    CustomRenderedAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public final String getText()
            throws RemoteException {
        // Code 1 brings the text back as a string in the reply parcel, which is read and then
        // recycled; getUrl uses code 2 the same way.
        Parcel data = obtainData();
        Parcel reply = transactForReply(1, data);
        String str = reply.readString();
        reply.recycle();
        return str;
    }

    @Override
    public final void attachView(WrappedObject wrappedView)
            throws RemoteException {
        // The view travels as an interface binder under code 3, and no reply is read.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrappedView);
        transactWithoutResult(3, data);
    }

    @Override
    public final String getUrl()
            throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transactForReply(2, data);
        String str = reply.readString();
        reply.recycle();
        return str;
    }

    @Override
    public final void reportImpression()
            throws RemoteException {
        transactWithoutResult(4, obtainData());
    }

    @Override
    public final void reportClick()
            throws RemoteException {
        transactWithoutResult(5, obtainData());
    }
}
