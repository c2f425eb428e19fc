package unnamed;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows color themes: once on attach, and again on each ThemeColorsPublisher event while a view is
 * attached.
 */
public final class ColorsPresenter extends BasePresenter<ColorView> {
    public ColorsPresenter() {
        SupadupaApplication.getInjector().inject((ColorsPresenter) this);
    }

    @Override
    public void attachView(ColorView view) {
        ebt.b(view, "view");
        // Registered on attach and unregistered on detach, so events only arrive between the two.
        EventBusHelper.INSTANCE.register((Object) this);
        this.setView((MvpView) view);
        this.updateColors();
    }

    /**
     * Called only right after setView or when getView is non-null. Pushes the installed colors,
     * then all colors, so the full list is the last one shown.
     */
    private final void updateColors() {
        ColorsModel model = this.colorsModel;
        if (this.colorsModel == null) {
            ebt.b("colorsModel");
        }
        ArrayList<SupadupaColors> all = model.getAll();
        ColorView view = (ColorView) this.getView();
        if (view == null) {
            ebt.a();
        }

        model = this.colorsModel;
        if (this.colorsModel == null) {
            ebt.b("colorsModel");
        }
        view.showColors(model.getInstalled());
        view = (ColorView) this.getView();
        if (view == null) {
            ebt.a();
        }
        view.showColors((List) all);

    }

    @Override
    public void detachView(ColorView view) {
        ebt.b(view, "view");
        EventBusHelper.INSTANCE.unregister((Object) this);
        this.setView((MvpView) null);
    }

    @elc
    public final void onEvent(ThemeColorsPublisher event) {
        ebt.b(event, "event");
        // An event that arrives with no view is dropped; the next attach refreshes anyway.
        if (this.getView() != null) {
            this.updateColors();
        }

    }

    @Inject
    public ColorsModel colorsModel;
}
