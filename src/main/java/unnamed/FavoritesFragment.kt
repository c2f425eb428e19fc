/*
 * Shows the user's favorite wallpapers in a three-column grid with pull-to-refresh, driven by an
 * injected presenter. The fragment attaches itself to the presenter once its activity exists. The
 * presenter answers through showFavorites, which switches between an empty-state container and the
 * list. The swipe spinner is switched on before each request and switched off in showFavorites.
 */
package unnamed

import com.brilaro.supadupa.R
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.dm.wallpaper.board.ui.PreloadingGridLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_favorites.*

class FavoritesFragment : BaseFragment<FavoritesView>(), FavoritesView {

    @Inject
    lateinit var presenter: FavoritesPresenter

    // Injection runs in the constructor, so presenter is already set when onActivityCreated calls
    // attach and when the refresh listener calls refresh.
    init {
        WallpaperBoardApplication.a.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val layoutManager = PreloadingGridLayoutManager(context!!, 3)
        recyclerview?.itemAnimator = DefaultItemAnimator()
        recyclerview?.layoutManager = layoutManager
        recyclerview?.setHasFixedSize(false)

        swipe?.setOnRefreshListener() {
            swipe.isRefreshing = true
            presenter.refresh()
        }

        // The spinner is turned on before attach; it stays on until showFavorites delivers the
        // first result.
        swipe.isRefreshing = true
        presenter.attach(this)
    }

    override fun showFavorites(wallpapers: List<Wallpaper>?) {
        swipe.isRefreshing = false

        // A null list and an empty list are treated the same and both show the empty-state
        // container.
        if (wallpapers == null || wallpapers.isEmpty()) {
            favoritesContainer.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            favoritesContainer.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE

            // A new adapter is built for every result. The cast only succeeds if the manager set
            // in onActivityCreated is a GridLayoutManager.
            recyclerview.adapter = GalleryAdapter(wallpapers, recyclerview.layoutManager as GridLayoutManager, FavoriteSource.FAVORITES)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This detach pairs with the attach in onActivityCreated and ends the presenter's link to
        // this fragment.
        presenter.detach(this)
    }

    override fun onDestroyView() {
        // Releasing the adapter takes it off the event bus.
        recyclerview?.adapter = null
        super.onDestroyView()
    }
}
