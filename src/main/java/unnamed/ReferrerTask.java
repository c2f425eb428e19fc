/*
 * Runnable that checks the client's receiver. It logs a message when the receiver is null and
 * otherwise asks the receiver for its pending broadcast result.
 */
package unnamed;

final class ReferrerTask implements Runnable {

    private final ReferrerClient referrerClient;
    private final AppLogger logger;

    ReferrerTask(final ReferrerOwner referrerOwner, final ReferrerClient referrerClient, final AppLogger logger) {
        this.referrerClient = referrerClient;
        this.logger = logger;
    }

    @Override
    public final void run() {
        // The null check protects the second getReceiver() call below, which is dereferenced
        // directly.
        if (referrerClient.getReceiver() == null) {
            logger.getLogger().log("Install Referrer Reporter is null");

        } else {
            referrerClient.getReceiver().getPendingResult();
        }
    }
}
