package unnamed;

import android.content.ComponentName;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Service connection that hands the Custom Tabs client on to its listener. The listener is held
 * weakly so a bound service does not keep it alive.
 */
public class CustomTabsConnection extends CustomTabsServiceConnection {
    private final WeakReference<CustomTabsConnectionListener> listener;

    public CustomTabsConnection(CustomTabsConnectionListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        CustomTabsConnectionListener listener = this.listener.get();
        if (listener != null) {
            listener.onServiceConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CustomTabsConnectionListener listener = this.listener.get();
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }
}
