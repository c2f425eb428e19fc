/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import android.view.View;

/**
 * Told what happens to a custom rendered ad.
 */
public interface AdEventListener {

    void onViewAttached(View view);

    void onImpression();

    void onClick();
}
