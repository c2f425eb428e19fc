/*
 * View contract for screens that show or hide loading and display a Throwable as an error.
 */
package unnamed;

public interface ErrorView extends MvpView {

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();

}
