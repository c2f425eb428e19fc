package unnamed;

import android.os.Bundle;

/**
 * Holds the owner whose state StateSaveRunnable reads and applies again.
 */
final class StateHolder {
    interface Owner {
        Bundle getState();

        void applyState(Bundle state);
    }

    final Owner owner;

    StateHolder(Owner owner) {
        this.owner = owner;
    }
}
