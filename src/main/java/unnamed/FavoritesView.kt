package unnamed

import com.dm.wallpaper.board.items.Wallpaper

/**
 * The favourites screen, as FavoritesPresenter drives it.
 */
interface FavoritesView {
  fun showFavorites(wallpapers: List<Wallpaper>?)
}
