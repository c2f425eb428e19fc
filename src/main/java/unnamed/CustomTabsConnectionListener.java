package unnamed;

import android.support.customtabs.CustomTabsClient;

/**
 * Told by CustomTabsConnection when the Custom Tabs service connects or goes away.
 */
public interface CustomTabsConnectionListener {

    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
