package unnamed;

/**
 * The view ThemePresenter holds; it asks nothing of it.
 */
public interface BaseViewMarker extends MvpView {
}
