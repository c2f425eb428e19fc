/*
 * Fetches one page through the injected UnsplashService and maps the response body into Wallpaper
 * items. loadPage enqueues the request with a ResponseCallback. That callback's onFailure passes
 * the throwable straight on. Its onResponse maps the items on CommonPool and then reports either
 * the list or the error.
 */
package unnamed

import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.entity.Resource
import com.nostra13.universalimageloader.core.assist.ImageSize
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import javax.inject.Inject

class UnsplashWallpaperLoader {
  @Inject
  lateinit var service: UnsplashService

  init {
    WallpaperBoardApplication.a.inject(this)
  }

  fun loadPage(page: Int, callback: LoadCallback<List<Wallpaper>>) {
    service.fetch(page).enqueue(ResponseCallback(callback))
  }
  /**
   * onFailure only reports when the callback is non-null, whereas onResponse dereferences it with
   * !!.
   */
  class ResponseCallback(private val callback: LoadCallback<List<Wallpaper>>?) : ResponseListener {
    override fun onFailure(t: Throwable) {
      callback?.onError(t)
    }

    override fun onResponse(response: ApiResponse) {
      launch(CommonPool) {
        val result = async(CommonPool) {
          mapItems(response)
        }.await()
        // Logs the whole Resource, including the mapped list, before reporting it.
        Logger.debug("result $result")
        if (result.isSuccessful()) {
          // The result is delivered on a CommonPool thread, not on the thread that called
          // loadPage.
          callback!!.onSuccess(result.value!!)
        } else {
          callback!!.onError(result.e)
        }
      }
    }

    private fun mapItems(response: ApiResponse): Resource<ArrayList<Wallpaper>> {
      return try {
        val wallpapers = ArrayList<Wallpaper>()
        // A null body gives an empty list, which is still reported as a success.
        response.body()?.forEach {
          val wallpaper = Wallpaper.q()
              .c(it.description ?: it.id)
              .d(it.user.name)
              .b(it.user.username)
              .e(it.urls.full)
              .a(false)
              .a(ImageSize(it.width, it.height))
              .h(it.createdAt)
              .f(it.urls.thumb)
              .a("Unsplash")
              .a()
          wallpapers.add(wallpaper)
        }
        Resource.asSuccess(wallpapers)
      } catch (e: Exception) {
        // Any exception while mapping an item discards the whole page and reports it as an error.
        Resource.asError(e)
      }
    }
  }

}
