package unnamed;

/**
 * Marker for the views that a BasePresenter drives.
 */
public interface MvpView {
}
