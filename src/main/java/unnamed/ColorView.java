package unnamed;

import com.brilaro.supadupa.model.theme.SupadupaColors;

import java.util.List;

/**
 * The view ColorsPresenter fills: the installed colour set, then every set.
 */
public interface ColorView extends MvpView {
    void showColors(SupadupaColors installed);

    void showColors(List<SupadupaColors> all);
}
