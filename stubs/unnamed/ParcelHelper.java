/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {

    private ParcelHelper() {
    }

    /**
     * Writes the interface's binder, or null.
     */
    public static void writeInterface(Parcel data, IInterface iface) {
        data.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
