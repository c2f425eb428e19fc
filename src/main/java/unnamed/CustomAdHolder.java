/*
 * Holds a received custom-rendered ad as a loaded-ad value for load callbacks.
 */
package unnamed;

@AdsInternal
public final class CustomAdHolder
        implements LoadedCustomAd {
    private final CustomRenderedAdApi ad;

    public CustomAdHolder(CustomRenderedAdApi ad) {
        this.ad = ad;
    }
}
