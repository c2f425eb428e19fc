/*
 * Contract for a receiver that exposes a pending broadcast result and a receive callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public interface ReferrerReceiver {

    BroadcastReceiver.PendingResult getPendingResult();

    void onReceive(Context context, Intent intent);
}
