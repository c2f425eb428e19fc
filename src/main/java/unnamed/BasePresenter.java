package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds at most one view; getView() returns null while detached.
 */
public abstract class BasePresenter<T extends MvpView> {

    // region member variables

    private T view;

    // endregion member variables

    // region lifecycle events

    /**
     * Binds the presenter with the given view.
     */
    public void attachView(T view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.view = view;
    }

    /**
     * Unbinds the presenter from its view.
     */
    public void detachView(T view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Clears whatever view is attached, whichever view is passed in.
        this.view = null;
    }

    // endregion lifecycle events

    // region models

    public final T getView() {
        return this.view;
    }

    /**
     * Unlike attachView, this does not check its argument, so it can also clear the view.
     */
    public final void setView(T view) {
        this.view = view;
    }

    // endregion models

}
