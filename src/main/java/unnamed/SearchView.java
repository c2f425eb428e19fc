package unnamed;

import com.brilaro.supadupa.entity.view.search.SearchResult;

import java.util.List;

/**
 * View contract of SearchPresenter: the result list for one source type, the loading state, and
 * the search history shown for an empty query.
 */
public interface SearchView extends MvpView {

    /**
     * A null list resets the view; otherwise the list replaces the results of groupType.
     */
    void showResults(List<SearchResult> results, int groupType);

    void setLoading(boolean loading);

    /**
     * Shows the history entries together with the most used apps.
     */
    void showResultsWithApps(List<SearchResult> results);
}
