package unnamed

import com.dm.wallpaper.board.items.Wallpaper

/**
 * The wallpaper feed screen, as its presenter ActivityTarget drives it.
 */
interface WallpaperView {
  fun showLoading()

  fun hideLoading()

  fun onWallpapersLoaded(response: List<Wallpaper>)

  fun onWallpapersAppended(response: List<Wallpaper>)

  fun onError(t: Throwable)
}
