/*
 * Callback pair for search rows: one call when a result's view is bound and one when the result at
 * a position is clicked, each given the Context to use.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brilaro.supadupa.entity.view.search.SearchResult;

public interface SearchResultCallback {
    void onSearchResultBind(View view, Context context, SearchResult result);
    void onSearchResultClick(Context context, int position, SearchResult result);
}
