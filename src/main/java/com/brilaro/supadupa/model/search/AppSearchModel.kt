/*
 * Searches the launcher's installed apps by matching their titles against the query, ignoring
 * case, and wraps each match in a SearchResult inside a container tagged with result type 4. The
 * launcher callbacks are injected in init, so they are set before search runs, and the lookup runs
 * only when the returned Observable is subscribed.
 */
package com.brilaro.supadupa.model.search

import android.text.TextUtils
import com.android.launcher3.AppInfo
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.view.search.SearchResult
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer
import javax.inject.Inject
import rx.Observable
import unnamed.HomeLauncherCallbacks

class AppSearchModel : SearchModel {
    @Inject
    lateinit var launcher: HomeLauncherCallbacks

    init {
        SupadupaApplication.getInjector().inject(this)
    }

    override fun search(text: String): Observable<SearchResultsContainer> {
        return Observable.fromCallable {
            val allApps: List<AppInfo>? = launcher.allApps

            val searchResults = mutableListOf<SearchResult>()

            // An empty query or a null app list gives an empty container rather than every app;
            // for example, the query "cal" matches the title "Calendar" because both sides are
            // lowercased.
            if (!TextUtils.isEmpty(text) && allApps != null) {
                allApps
                        .filter { it.title.toString().toLowerCase().contains(text.toLowerCase()) }
                        .mapTo(searchResults) { SearchResult(it) }
            }
            // result type: apps
            SearchResultsContainer(searchResults, 4)
        }
    }
}
