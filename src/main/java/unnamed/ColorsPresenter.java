/*
 * Shows theme color sets on a ColorView and refreshes them whenever a ThemeColorsPublisher event
 * arrives on the event bus. The ColorsModel comes from the application injector in the
 * constructor. attachView registers on the bus, stores the view and pushes the lists at once, and
 * detachView undoes both.
 */
package unnamed;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class ColorsPresenter extends BasePresenter<ColorView> {
    public ColorsPresenter() {
        SupadupaApplication.getInjector().inject((ColorsPresenter) this);
    }

    @Override
    public void attachView(ColorView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        EventBusHelper.INSTANCE.register((Object) this);
        this.setView(view);
        this.updateColors();
    }

    /**
     * Sends the installed colors and then the full list to the view in two showColors calls,
     * reading the full list from the model before the installed one. It throws a
     * NullPointerException when no view is attached, which is why onEvent checks the view first.
     */
    private final void updateColors() {
        ColorsModel model = this.colorsModel;
        if (this.colorsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsModel");
        }
        ArrayList<SupadupaColors> all = model.getAll();
        ColorView view = (ColorView) this.getView();
        if (view == null) {
            Intrinsics.throwNpe();
        }

        model = this.colorsModel;
        if (this.colorsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsModel");
        }
        view.showColors(model.getInstalled());
        view = (ColorView) this.getView();
        if (view == null) {
            Intrinsics.throwNpe();
        }
        view.showColors((List) all);

    }

    @Override
    public void detachView(ColorView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        EventBusHelper.INSTANCE.unregister((Object) this);
        this.setView(null);
    }

    @Subscribe
    public final void onEvent(ThemeColorsPublisher event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.getView() != null) {
            this.updateColors();
        }

    }

    @Inject
    public ColorsModel colorsModel;
}
