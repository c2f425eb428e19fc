/*
 * Two callbacks, one for a start event and one for a stop event.
 */
package unnamed;

public interface StartStopListener {
    void onStart();
    void onStop();
}
