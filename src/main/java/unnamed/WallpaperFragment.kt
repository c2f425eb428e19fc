/*
 * Shows a wallpaper feed in a 3-column grid, with native ads from MoPubRecyclerAdapter mixed into
 * it. onActivityCreated sets up the grid, the scroll listeners and pull-to-refresh, attaches to
 * the presenter and starts the MoPub SDK. The presenter then calls onWallpapersLoaded, which
 * builds the wallpaper adapter and wraps it in the ad adapter, and it calls onWallpapersAppended
 * for later pages. The span lookup asks the ad adapter which positions hold ads, so those
 * positions fill a whole row.
 */
package unnamed

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.dm.wallpaper.board.ui.PreloadingGridLayoutManager
import com.brilaro.supadupa.R
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.FlurryNativeAdRenderer
import com.mopub.nativeads.FlurryViewBinder
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_wallpaper.*

class WallpaperFragment : Fragment(), WallpaperView {

  // The type is ActivityTarget, but it is used as the presenter: this fragment attaches to it,
  // detaches from it and asks it to refresh and load more.
  @Inject
  lateinit var presenter: ActivityTarget

  init {
    WallpaperBoardApplication.a.inject(this)
  }

  // Both stay null until the first onWallpapersLoaded, and every later call to it replaces both.
  private var wallpaperAdapter: WallpaperFeedAdapter? = null
  private var adRecyclerAdapter: MoPubRecyclerAdapter? = null


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_wallpaper, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val layoutManager = PreloadingGridLayoutManager(activity!!, 3).apply {
      // Ads take up a whole row
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Until the ad adapter exists, every position takes one of the 3 columns.
          return if (adRecyclerAdapter != null && adRecyclerAdapter!!.isAd(position)) {
            spanCount
          } else 1
        }
      }
    }
    recyclerview.layoutManager = layoutManager
    recyclerview.setHasFixedSize(false)
    recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Runs on every scroll event, while a wallpaper adapter exists.
        wallpaperAdapter?.updateParallax()
      }
    })

    swipe.setOnRefreshListener {
      presenter.refresh()
    }
    // The spinner shows from the start and stays on until hideLoading runs.
    swipe.setRefreshing(true)

    // The cast holds because GridLayoutManager extends LinearLayoutManager. The page and count are
    // ignored, and each call only asks the presenter for more.
    recyclerview.addOnScrollListener(object : EndlessScrollListener(recyclerview.layoutManager as LinearLayoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.loadMore()
      }
    })
    // Attached only after the list and refresh views are wired, because the callbacks that follow
    // use them.
    presenter.attachView(this)

    val code = "YOUR_MOPUB_AD_UNIT_ID"
    val configuration = SdkConfiguration.Builder(code).build()
    // InitListener only logs that initialization has finished.
    MoPub.initializeSdk(activity!!, configuration, InitListener)

  }



  override fun showLoading() {
    swipe.setRefreshing(true)
  }

  override fun hideLoading() {
    swipe.setRefreshing(false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The adapter is unregistered in onDestroy, next to the presenter detach.
    wallpaperAdapter?.unregister()
    presenter.detachView(this)
  }

  override fun onResume() {
    super.onResume()
    // Asks for ads again on each resume; before the first load the adapter is null and nothing
    // happens.
    adRecyclerAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")
  }

  override fun onWallpapersLoaded(response: List<Wallpaper>) {
    val items = response as MutableList<Wallpaper>
    wallpaperAdapter = WallpaperFeedAdapter(items, recyclerview.layoutManager as GridLayoutManager)
    val layoutManager = recyclerview.layoutManager as GridLayoutManager
    // The first ad goes at position spanCount, which is 3 and so comes straight after the first
    // row. After that an ad repeats every spanCount*6+1 = 19 positions, so six full rows of
    // wallpapers come between ads, at 3, 22, 41 and so on.
    adRecyclerAdapter = MoPubRecyclerAdapter(activity!!, wallpaperAdapter!! , MoPubNativeAdPositioning.clientPositioning().addFixedPosition(layoutManager.spanCount).enableRepeatingPositions(layoutManager.spanCount * 6 + 1) as MoPubNativeAdPositioning.MoPubClientPositioning )

    // This binder maps the ad fields to views in native_ad_row, and the static, Flurry and Google
    // renderers share it. The Facebook renderer needs its own binder, which uses a media view.
    val binder = ViewBinder.Builder(R.layout.native_ad_row)
        .mainImageId(R.id.native_main_image)
        .iconImageId(R.id.native_icon_image)
        .titleId(R.id.native_title)
        .textId(R.id.native_text)
        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
        .build()
    val renderer = MoPubStaticNativeAdRenderer(binder)

    val flurryBinder = FlurryViewBinder.Builder(binder).build()
    val flurryRenderer = FlurryNativeAdRenderer(flurryBinder)

    val facebookBinder = FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_row)
        .mediaViewId(R.id.native_main_image)
        .adIconViewId(R.id.native_icon_image)
        .titleId(R.id.native_title)
        .textId(R.id.native_text)
        .build()
    val facebookRenderer = FacebookAdRenderer(facebookBinder)

    val googlePlayServicesRenderer = GooglePlayServicesAdRenderer(binder)

    adRecyclerAdapter?.registerAdRenderer(renderer)
    adRecyclerAdapter?.registerAdRenderer(flurryRenderer)
    adRecyclerAdapter?.registerAdRenderer(facebookRenderer)
    adRecyclerAdapter?.registerAdRenderer(googlePlayServicesRenderer)

    // The list shows the wrapping ad adapter, so its positions count ads as well as wallpapers.
    recyclerview.adapter = adRecyclerAdapter

    adRecyclerAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")
  }

  override fun onWallpapersAppended(response: List<Wallpaper>) {
    // A page that arrives before any first load is dropped, because wallpaperAdapter is still
    // null.
    wallpaperAdapter?.appendWallpapers(response)
  }

  // Errors are ignored, and the loading spinner is not hidden here.
  override fun onError(t: Throwable) {}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object FACTORY
}
