package com.brilaro.supadupa.entity.view.search;

import java.util.List;

/**
 * One batch of results from a single search source; resultType is one of the SearchResult.TYPE_*
 * values.
 */
public class SearchResultsContainer {
    private final List<SearchResult> searchResults;
    private final int resultType;

    public SearchResultsContainer(List<SearchResult> searchResults, int resultType) {
        this.searchResults = searchResults;
        this.resultType = resultType;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public int getResultType() {
        return resultType;
    }
}
