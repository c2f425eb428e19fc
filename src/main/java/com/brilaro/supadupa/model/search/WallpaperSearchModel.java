/*
 * SearchModel implementation whose search returns null for every query rather than an Observable.
 */
package com.brilaro.supadupa.model.search;

import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;

import rx.Observable;

public class WallpaperSearchModel implements SearchModel {

    @Override
    public Observable<SearchResultsContainer> search(String query) {
        return null;
    }
}
