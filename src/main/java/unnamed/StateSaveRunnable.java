package unnamed;

import android.os.Bundle;

/**
 * Takes the state bundle from the host's owner and hands it back to the same owner.
 */
final class StateSaveRunnable implements Runnable {
    private final StateHolder host;

    StateSaveRunnable(StateHolder host) {
        this.host = host;
    }

    /**
     * The bundle is read before it is applied, both on the same owner.
     */
    @Override
    public final void run() {
        final Bundle bundle = host.owner.getState();
        host.owner.applyState(bundle);

    }
}
