/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as internal to the ads library.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AdsInternal {
}
