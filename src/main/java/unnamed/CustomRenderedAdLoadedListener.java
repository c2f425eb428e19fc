/*
 * Receives a loaded ad over binder and hands it, wrapped in a CustomAdHolder, to the callback
 * supplied at construction.
 */
package unnamed;

@AdsInternal
public final class CustomRenderedAdLoadedListener
        extends CustomRenderedAdLoadedListenerStub {
    private final CustomAdLoadCallback callback;

    public CustomRenderedAdLoadedListener(CustomAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(CustomRenderedAdApi ad) {
        this.callback.onLoaded(new CustomAdHolder(ad));
    }
}
