/*
 * Common contract for search sources: each one turns a query into an Observable of result
 * containers.
 */
package com.brilaro.supadupa.model.search;

import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;

import rx.Observable;

public interface SearchModel {

    Observable<SearchResultsContainer> search(String query);


}
