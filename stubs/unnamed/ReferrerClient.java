/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

/**
 * Connects to the install referrer service.
 */
public interface ReferrerClient {

    /**
     * The receiver of the referrer broadcast, or null while there is none.
     */
    ReferrerReceiver getReceiver();
}
