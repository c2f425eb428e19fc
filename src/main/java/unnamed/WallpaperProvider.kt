package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable

/**
 * Reads the current system wallpaper as a bitmap.
 */
class WallpaperProvider(private val context: Context) {

  /**
   * The system wallpaper, or null when there is none to read (a live wallpaper).
   */
  val currentBitmap: Bitmap?
    get() {
      val drawable = WallpaperManager.getInstance(context).drawable ?: return null
      if (drawable is BitmapDrawable) {
        return drawable.bitmap
      }
      if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
        return null
      }
      val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.draw(canvas)
      return bitmap
    }

  /**
   * Scales bitmap to cover desiredWidth x desiredHeight, keeping its aspect, and cuts the centre of
   * that size out of it.
   */
  fun centerCrop(bitmap: Bitmap, desiredHeight: Int, desiredWidth: Int): Bitmap {
    val scale = Math.max(desiredWidth.toFloat() / bitmap.width, desiredHeight.toFloat() / bitmap.height)
    val cropWidth = Math.min(bitmap.width, Math.round(desiredWidth / scale))
    val cropHeight = Math.min(bitmap.height, Math.round(desiredHeight / scale))
    val matrix = Matrix()
    matrix.setScale(scale, scale)
    return Bitmap.createBitmap(bitmap, (bitmap.width - cropWidth) / 2, (bitmap.height - cropHeight) / 2,
        cropWidth, cropHeight, matrix, true)
  }
}
