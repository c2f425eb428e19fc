/*
 * Receiving side of the custom-rendered ad interface: dispatchTransaction maps codes 1 to 5 onto
 * the abstract methods that a subclass such as CustomRenderedAd implements.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomRenderedAdStub
        extends BaseBinderStub
        implements CustomRenderedAdApi {
    public CustomRenderedAdStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    protected final boolean dispatchTransaction(
            int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes 1 and 2 break to the shared tail, which writes the no-exception header and then
        // the string; codes 3 to 5 reply with the header only, and unknown codes return false.
        String result;
        switch (code) {
            case 1:
                result = getText();
                break;
            case 2:
                result = getUrl();
                break;
            case 3:
                attachView(WrappedObject.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                reportImpression();
                reply.writeNoException();
                return true;
            case 5:
                reportClick();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
        reply.writeNoException();
        reply.writeString(result);
        return true;
    }
}
