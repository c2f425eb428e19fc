/*
 * Renders a blurred, screen-sized copy of the current wallpaper as a Drawable, with an optional
 * tint drawn over it. updateWallpaper must run first: it takes the bitmap from WallpaperProvider,
 * starts palette generation, scales the bitmap to the screen height, blurs it when the blur
 * setting is on and computes visibleRect. draw and drawInView then copy visibleRect onto the
 * full-screen rectangle. drawInView also shifts the canvas so the wallpaper lines up under a given
 * view. visibleRect follows the workspace's horizontal wallpaper offset, read through the injected
 * launcher callbacks.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.graphics.Palette
import android.view.View
import android.view.WindowManager

import com.android.launcher3.Workspace
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors

import javax.inject.Inject

class LauncherWallpaperDrawable(context: Context): Drawable() {
    @Inject
    lateinit var settingsModel: SettingsStore

    @Inject
    lateinit var manager: ColorsModel

    @Inject
    lateinit var launcher: HomeLauncherCallbacks

    private var workspace: Workspace? = null
    /**
     * Blurred copy of the wallpaper; stays null until updateWallpaper runs with blur enabled.
     */
    private var wallpaperBitmap: Bitmap? = null
    /**
     * The source bitmap last blurred, compared with sameAs so an unchanged wallpaper is not
     * blurred again.
     */
    private var lastBitmap: Bitmap? = null
    private var lastUpdateTime: Long = 0
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Source rectangle in wallpaperBitmap pixels, recomputed by updateVisibleRect and shared by
     * both draw paths.
     */
    private val visibleRect: Rect = Rect()
    private val launcherLocation: IntArray = IntArray(2)
    private val baseX: Int = launcherLocation[0]
    private val baseY: Int = launcherLocation[1]
    private val bitmapLoader = WallpaperProvider(context)
    private val screenWidth: Float
    private val screenHeight: Float
    private val screenRect: Rect

    init {
        val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowManager.defaultDisplay
        val size = Point()
        // getRealSize reports the full physical display, so screenRect covers the whole screen.
        display.getRealSize(size)
        screenWidth = size.x.toFloat()
        screenHeight = size.y.toFloat()
        screenRect = Rect(0, 0, screenWidth.toInt(), screenHeight.toInt())

        SupadupaApplication.injector.inject(this)
    }

    fun updateWallpaper(context: Context?, callback: ((palette: Palette) -> Unit)?) {
        if (context == null) {
            return
        }

        // Update wallpaper cache and generate a new palette based on it
        var bitmap: Bitmap? = bitmapLoader.currentBitmap

        bitmap?.let {
            // The palette comes from the uncropped bitmap and arrives later through the listener.
            Palette.from(it).generate(WallpaperPaletteListener(callback))

            // If the bitmap isn't the same height as our view, then we want to scale it to fit the
            // height of the view. This way, we won't do so when we render to canvas
            if (it.height.toFloat() != screenHeight) {
                // The width never drops below the screen width, so the result can still fill the
                // screen horizontally.
                bitmap = bitmapLoader.centerCrop(bitmap = it,
                        desiredHeight = screenHeight.toInt(),
                        desiredWidth = Math.max(it.width, screenWidth.toInt()))
            }
        }

        if (settingsModel.getBoolean(SettingsStore.blurEnabledKey, false)) {
            // Blur again only when nothing is cached, the wallpaper content changed, or the
            // current source was recycled.
            if (wallpaperBitmap == null
                    || (bitmap?.sameAs(lastBitmap) == false)
                    || bitmap?.isRecycled == true) {
                wallpaperBitmap = StackBlur.blurBitmap(context, bitmap)
            }

            lastBitmap = bitmap

            // Update bounds after updating the wallpaper
            updateVisibleRect()
        }

        // Always update if this is ran
        lastUpdateTime = System.currentTimeMillis()
    }

    override fun hashCode(): Int {
        // The hash changes each time updateWallpaper runs.
        return lastUpdateTime.toInt()
    }

    private fun updateVisibleRect() {
        if (wallpaperBitmap == null) {
            return
        }

        // The launcher and its workspace must already exist, because the !! assertions throw
        // otherwise.
        val launcher = this.launcher.launcher!!
        workspace = launcher.workspace

        val offset = workspace!!.mWallpaperOffset

        val currX = offset.currX

        val wallpaperBitmap = wallpaperBitmap!!

        // Example: a 1080x1920 screen and a 2160x1920 blur give scale 1, extraWidth 1080,
        // offsetPct 0.5 and offsetWidth 1080. With currX 0.5 the rectangle is 540..1620, a
        // screen-wide window that slides as currX moves from 0 to 1.
        val scale = screenHeight / wallpaperBitmap.height
        val scaledWidth = wallpaperBitmap.width * scale
        val extraWidth = scaledWidth - screenWidth
        val offsetPct = extraWidth / scaledWidth
        val offsetWidth = offsetPct * wallpaperBitmap.width
        // Update visible rectangle to draw for wallpaper based on new offset
        visibleRect.left = (currX * offsetWidth).toInt()
        visibleRect.right = (wallpaperBitmap.width - (offsetWidth * (1 - currX))).toInt()
        visibleRect.top = 0
        visibleRect.bottom = wallpaperBitmap.height
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun draw(canvas: Canvas) {
        if (settingsModel.getBoolean(SettingsStore.blurEnabledKey, false)
                && wallpaperBitmap != null) {
            // The blurred wallpaper is drawn only when the setting is on and a blur exists, while
            // the tint below does not depend on either.
            canvas.drawBitmap(wallpaperBitmap!!, visibleRect, screenRect, null)
        }

        if (settingsModel.getBoolean(SettingsStore.useTintKey, false)) {
            val tintDefault = manager.getInstalled().getColor(SupadupaColors.ID.TINT)
            // A saved tint colour takes priority, and the installed theme's TINT colour is the
            // fallback.
            val tintColor = settingsModel.getInt(SettingsStore.mode2Key, tintDefault)

            canvas.drawColor(tintColor)
        }
    }

    fun drawInView(canvas: Canvas, view: View, paint: Paint?) {
        if (!settingsModel.getBoolean(SettingsStore.blurEnabledKey, false)) {
            return
        }

        if (wallpaperBitmap == null) {
            return
        }

        // Update current location of (passed in) view
        view.getLocationOnScreen(launcherLocation)

        val launcher = this.launcher.launcher!!
        workspace = launcher.workspace

        offsetX = launcherLocation[0] * -1
        offsetY = baseY * -1

        updateVisibleRect()

        val index = canvas.save()
        // Shifting by minus the view's screen position lines the screen-space bitmap up with the
        // view. For example, a view at y=300 shows bitmap row 300 at its top.
        canvas.translate(offsetX.toFloat(), -launcherLocation[1].toFloat())
        canvas.drawBitmap(wallpaperBitmap!!, visibleRect, screenRect, paint)
        // Restoring drops the translation so later drawing on this canvas is not offset.
        canvas.restoreToCount(index)
    }
}
