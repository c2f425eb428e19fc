/*
 * Shows search results for the current query in a RecyclerView. The query comes from
 * SearchTermChangedEvent posted on an event bus, and a presenter calls back through showResults,
 * showResultsWithApps and setLoading. Construction injects dependencies, wires the adapter,
 * decoration, action handler and rounded outline, and registers with the bus. onFinishInflate
 * attaches the presenter, and release undoes the presenter attachment and the bus registration.
 * The query field is shared: onSearchEvent writes it, and search, searchIfQueryPresent and
 * showResults read it. The parent must be a HomeSearchContainer, because the view casts its parent
 * to that type to show or hide results.
 */
package com.brilaro.supadupa.ui.view

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.android.launcher3.AppInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.view.search.SearchResult
import com.brilaro.supadupa.ui.widget.HomeSearchContainer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import unnamed.EventBusHelper
import unnamed.HomeLauncherCallbacks
import unnamed.SearchPresenter
import unnamed.PermissionHelper
import unnamed.SettingsStore
import unnamed.SearchTermChangedEvent
import unnamed.SearchState
import unnamed.SearchResultsAdapter
import unnamed.SearchResultActionHandler
import unnamed.SectionBackgroundDecoration
import unnamed.SearchView
import org.greenrobot.eventbus.Subscribe
import unnamed.enable
import unnamed.setBottomPadding

class SearchResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), SearchView {

    @Inject
    lateinit var launcher: HomeLauncherCallbacks

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var permissionsHandler: PermissionHelper

    @Inject
    lateinit var settingsModel: SettingsStore

    /**
     * The last term received; it is empty until the first event arrives, so searchIfQueryPresent
     * does nothing before then.
     */
    var query: String = ""

    val searchAdapter: SearchResultsAdapter

    val searchAdapterActionHandler: SearchResultActionHandler

    /**
     * Gates both touch overrides below, and is set only by onSearchEvent for a non-empty term.
     */
    var touchable: Boolean = false

    val loadingEvent = SearchLoadingEvent(false)

    init {
        // The adapter is created before injection and before anything else, because the layout
        // setup, the decoration and the listener wiring all reference it.
        searchAdapter = SearchResultsAdapter(context)
        SupadupaApplication.injector.inject(this)
        layoutManager = LinearLayoutManager(context)
        adapter = searchAdapter
        this.enable()
        this.addItemDecoration(SectionBackgroundDecoration(context, searchAdapter))
        EventBusHelper.register(this)
        searchAdapterActionHandler = SearchResultActionHandler(context)
        searchAdapter.setListener(searchAdapterActionHandler)
        val searchBoxBounds = resources.getDimension(R.dimen.search_container_rounding)
        // The rounded rectangle is inset by the horizontal padding, so the corners follow the
        // content area and not the full view width; clipToOutline then clips the children to it.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    paddingLeft, 0, view.width - paddingRight, view.height, searchBoxBounds)
            }
        }
        clipToOutline = true
    }

    fun refresh() {
        search()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted so the event goes out after inflation has finished; the event still carries its
        // initial loading value of false.
        post { EventBus.getDefault().post(loadingEvent) }
        presenter.attachView(this)
    }

    @Subscribe
    fun onSearchEvent(incomingSearchEvent: SearchTermChangedEvent) {
        query = incomingSearchEvent.term

        // An empty term resets the list to the title item and hides the container without calling
        // the presenter, and touchable keeps its previous value.
        if (TextUtils.isEmpty(query)) {
            searchAdapter.clearItems()
            searchAdapter.addTitleItem()
            (parent as HomeSearchContainer).hideResults()
            return
        }
        // Identity comparison, so touch is enabled only when the event's type is exactly
        // SEARCHING.
        touchable = incomingSearchEvent.type === SearchState.SEARCHING
        search()
    }

    fun search() {
        // When refreshPermissions returns false, no search runs and only the missing permissions
        // are requested; refresh and searchIfQueryPresent both route through here.
        if (permissionsHandler.refreshPermissions(context)) {
            presenter.search(query)
        } else {
            permissionsHandler.requestMissingPermissions(context)
        }
    }

    fun searchIfQueryPresent() {
        if (!TextUtils.isEmpty(query)) {
            search()
        }
    }

    /**
     * When touchable is false, both overrides return false without calling super, so the list
     * neither scrolls nor consumes touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return touchable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return touchable && super.onTouchEvent(event)
    }

    fun setInsets(insets: Rect) {
        // Example: a search_margin of 16 px gives a padding of 8, so a top inset of 24 becomes a
        // top margin of 32. The cast requires the parent's layout params to be MarginLayoutParams.
        val padding = resources.getDimensionPixelSize(R.dimen.search_margin) / 2
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = insets.top + padding
        this.setBottomPadding(insets.bottom + padding)
    }

    fun release() {
        presenter.detachView(this)
        searchAdapterActionHandler.unregister()
        EventBusHelper.unregister(this)
    }

    override fun showResults(results: List<SearchResult>?, groupType: Int) {
        // A null list resets the view to the title state. A non-null list, even an empty one,
        // removes the title and hits group, shows the container and scrolls back to the top.
        if (results != null) {
            searchAdapter.removeTitleItem()
            (parent as HomeSearchContainer).showResults()
            searchAdapter.removeHitsGroup()
            searchAdapter.setResults(results, query, groupType)
            this.smoothScrollToPosition(0)
        } else {
            searchAdapter.clearItems()
            searchAdapter.addTitleItem()
            (parent as HomeSearchContainer).hideResults()
        }
    }

    override fun setLoading(loading: Boolean) {
        // The one loadingEvent instance is mutated and posted again, so any subscriber that keeps
        // a reference sees later changes.
        loadingEvent.loading = loading
        EventBusHelper.post(loadingEvent)
    }

    override fun showResultsWithApps(results: List<SearchResult>?) {
        // The list stays empty when the apps setting is off, so in that case only the results
        // decide whether the container is shown; this method never hides it.
        var hits: List<AppInfo> = ArrayList()
        if (settingsModel.getBoolean(SettingsStore.searchAppsKey)) {
            hits = launcher.getHitApps()
            val searchItems = ArrayList<SearchResult>()
            for (hit in hits) {
                searchItems.add(SearchResult(hit))
            }
            searchAdapter.setResults(searchItems, "", 4)
        }
        searchAdapter.setResults(results, "", 6)
        searchAdapter.addTitleItem()

        if (results?.isEmpty() == false || !hits.isEmpty()) {
            (parent as HomeSearchContainer).showResults()
        }
    }

    data class SearchLoadingEvent(var loading: Boolean)

}
