package unnamed;

import com.brilaro.supadupa.entity.SupadupaIcon;

import java.util.List;

/**
 * View contract of IconSearchPresenter: loading and error display from ErrorView, the icons found,
 * the empty state, and refresh once an icon has been applied.
 */
public interface IconSearchView extends ErrorView {

    void showResults(List<SupadupaIcon> icons);

    void showEmpty();

    void refresh();
}
