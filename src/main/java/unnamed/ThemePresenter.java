/*
 * Presenter that takes a ColorsModel from the application injector at construction. It keeps its
 * attached view in its own view2 field, set on attach and cleared on detach.
 */
package unnamed;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

public class ThemePresenter extends BasePresenter<BaseViewMarker> {
    public ThemePresenter() {
        SupadupaApplication.getInjector().inject((ThemePresenter) this);

    }

    @Override
    public void attachView(BaseViewMarker view) {
        this.view2 = view;
    }

    @Override
    public void detachView(BaseViewMarker view) {
        this.view2 = null;
    }


    private long lastId = -1L;

    @Inject
    ColorsModel colorsModel;

    private BaseViewMarker view2;

}
