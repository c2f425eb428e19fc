/*
 * Draws the device wallpaper so that a view shows the slice of wallpaper lying behind it on
 * screen, optionally covered by a dark scrim. The bitmap is taken from WallpaperProvider once, at
 * construction. The real display size fixes a full-screen destination rectangle. Each draw reads
 * the anchor view's screen position, shifts the canvas back by that amount, and crops the bitmap
 * horizontally to follow the workspace's current wallpaper offset. generatePalette extracts colors
 * from the same bitmap asynchronously.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v7.graphics.Palette
import android.view.View
import android.view.WindowManager
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import javax.inject.Inject

class WallpaperDrawable(private val anchorView: View, private val withScrim: Boolean = true) : Drawable() {
  @Inject lateinit var launcher: HomeLauncherCallbacks
  private var offsetX: Int = 0
  private var offsetY: Int = 0
  private val srcRect = Rect()
  private var dstRect: Rect
  private val location = intArrayOf(0, 0)
  private var locationX: Int = 0
  private var locationY: Int = 0
  private val scrimColor: Int
  private val blurHelper: WallpaperProvider
  private val wallpaperBitmap: Bitmap?
  private val screenWidth: Float
  private val screenHeight: Float

  init {
    val context = anchorView.context
    scrimColor = context.resources.getColor(R.color.primary_dark_material_light)
    SupadupaApplication.injector.inject(this)
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    blurHelper = WallpaperProvider(context)

    val display = windowManager.defaultDisplay
    val size = Point()
    // getRealSize, available from API 17, includes the system bar areas, so the rectangle matches
    // the whole physical screen.
    if (Build.VERSION.SDK_INT >= 17) {
      display.getRealSize(size)
    } else {
      display.getSize(size)
    }

    screenWidth = size.x.toFloat()
    screenHeight = size.y.toFloat()
    wallpaperBitmap = blurHelper.currentBitmap
    dstRect = Rect(0, 0, screenWidth.toInt(), screenHeight.toInt())
    locationX = location[0]
    locationY = location[1]
  }

  override fun draw(canvas: Canvas) {
    if (wallpaperBitmap == null) return
    anchorView.getLocationOnScreen(location)
    locationX = location[0]
    locationY = location[1]
    // Translating by the negative screen position lines the full-screen dstRect up with the
    // screen, so only the part of the wallpaper behind the view lands inside its bounds.
    offsetX = -locationX
    offsetY = -locationY
    updateSrcRect()
    val count = canvas.save()
    canvas.translate(offsetX.toFloat(), offsetY.toFloat())
    canvas.drawBitmap(wallpaperBitmap, srcRect, dstRect, null)
    canvas.restoreToCount(count)
    if (withScrim) {
      canvas.drawColor(scrimColor)
    }
  }

  /**
   * Requires a non-null launcher and workspace. For example, a 2160x1920 bitmap on a 1080x1920
   * screen scales by 1, which leaves exactMargin 1080. Then currX 0 crops 0 to 1080, currX 0.5
   * crops 540 to 1620, and currX 1 crops 1080 to 2160.
   */
  private fun updateSrcRect() {
    val workspace = launcher.launcher!!.workspace!!
    val wallpaperOffset = workspace.mWallpaperOffset
    val currX = wallpaperOffset.currX
    val scaleFactor = screenHeight / wallpaperBitmap!!.height.toFloat()
    val scaledWidth = wallpaperBitmap.width.toFloat() * scaleFactor

    // This is the difference between the scaled size and the screen size
    val extraWidth = scaledWidth - screenWidth

    // This is effectively a percent.
    val offsetPercent = extraWidth / scaledWidth

    // This is how many pixels of the original bitmap we are trimming
    val exactMargin = offsetPercent * wallpaperBitmap.width.toFloat()

    // These are pixels in the original bitmap.  Cut exactMargin from the left.
    val leftMargin = (currX * exactMargin).toInt()

    // These are pixels in the original bitmap.  Cut all but exactMargin from
    // the right.
    val rightMargin = (wallpaperBitmap.width.toFloat() - exactMargin * (1 - currX)).toInt()
    srcRect.left = leftMargin
    srcRect.right = rightMargin
    srcRect.top = 0
    srcRect.bottom = wallpaperBitmap.height
  }

  /**
   * Alpha and color filters are ignored, and the drawable always reports itself as opaque.
   */
  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(cf: ColorFilter?) {}

  override fun getOpacity(): Int {
    return PixelFormat.OPAQUE
  }

  private class PaletteListener(private val call: (palette: Palette) -> Unit) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
      // The callback runs only for a non-null palette, and generatePalette does nothing when there
      // is no bitmap.
      if (palette != null) call(palette)
    }
  }

  fun generatePalette(call: (Palette) -> Unit) {
    if (wallpaperBitmap != null)
      Palette.from(wallpaperBitmap).generate(PaletteListener(call))
  }
}
