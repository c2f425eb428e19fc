/*
 * Declares the five calls of a custom-rendered ad that can cross a process boundary, each able to
 * fail with RemoteException; the proxy and stub classes give them transaction codes 1 to 5.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface CustomRenderedAdApi
        extends IInterface {
    public abstract String getText()
            throws RemoteException;

    public abstract void attachView(WrappedObject wrappedView)
            throws RemoteException;

    public abstract String getUrl()
            throws RemoteException;

    public abstract void reportImpression()
            throws RemoteException;

    public abstract void reportClick()
            throws RemoteException;
}
