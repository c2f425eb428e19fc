/*
 * Serves one custom-rendered ad on the receiving side of the binder interface: it answers text and
 * URL queries from fixed constructor values and forwards view attachment, impression and click
 * reports to an AdEventListener.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class CustomRenderedAd
        extends CustomRenderedAdStub {
    private final AdEventListener adListener;
    @Nullable
    private final String text;
    private final String url;

    public CustomRenderedAd(AdEventListener adListener, @Nullable String text, String url) {
        this.adListener = adListener;
        this.text = text;
        this.url = url;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final void attachView(@Nullable WrappedObject wrappedView) {
        // A null wrapper is dropped without notifying the listener; otherwise the wrapped object
        // is unwrapped and cast to View, so it must hold a View.
        if (wrappedView == null) {
            return;
        }
        this.adListener.onViewAttached((View) ObjectUnwrapper.unwrap(wrappedView));
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final void reportImpression() {
        this.adListener.onImpression();
    }

    @Override
    public final void reportClick() {
        this.adListener.onClick();
    }
}
