package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch
import java.io.IOException
import java.util.Locale

/**
 * Helpers around the system wallpaper and the colours taken from it.
 */
object WallpaperSetter {

  /**
   * Replaces the alpha of color with alpha (0 to 255).
   */
  fun withAlpha(color: Int, alpha: Int): Int {
    return ColorTransforms.withAlpha(color, alpha)
  }

  /**
   * Scales the brightness of color by factor: 0.6 keeps 60% of it.
   */
  fun darkenColor(color: Int, factor: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] *= factor
    return Color.HSVToColor(Color.alpha(color), hsv)
  }

  /**
   * True when the system wallpaper is a live wallpaper, which has no bitmap to blur.
   */
  fun isLiveWallpaper(context: Context): Boolean {
    return WallpaperManager.getInstance(context).wallpaperInfo != null
  }

  /**
   * Sets bitmap as the system wallpaper on a background thread, then calls callback there.
   */
  fun setWallpaperAsync(activity: Activity, bitmap: Bitmap, callback: () -> Unit) {
    val manager = WallpaperManager.getInstance(activity.applicationContext)
    launch(CommonPool) {
      try {
        manager.setBitmap(bitmap)
      } catch (e: IOException) {
        Logger.error("setting the wallpaper failed: $e")
      }
      callback()
    }
  }

  /**
   * Shows text in view with every occurrence of term, ignoring case, in color.
   */
  fun highlightText(term: String?, view: TextView, text: String, color: Int) {
    val highlighted = SpannableString(text)
    if (term != null && term.isNotEmpty()) {
      val lowerText = text.toLowerCase(Locale.getDefault())
      val lowerTerm = term.toLowerCase(Locale.getDefault())
      var start = lowerText.indexOf(lowerTerm)
      while (start >= 0) {
        highlighted.setSpan(ForegroundColorSpan(color), start, start + lowerTerm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = lowerText.indexOf(lowerTerm, start + lowerTerm.length)
      }
    }
    view.setText(highlighted, TextView.BufferType.SPANNABLE)
  }
}
