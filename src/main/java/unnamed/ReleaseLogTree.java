/*
 * Timber tree whose empty log method discards every message and throwable.
 */
package unnamed;

import timber.log.Timber;

public final class ReleaseLogTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

    }

}
