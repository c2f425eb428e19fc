package unnamed;

/**
 * Told by CustomTabsHelper when its Custom Tabs client becomes usable or is lost.
 */
public interface CustomTabsStateListener {

    void onConnected();

    void onDisconnected();
}
