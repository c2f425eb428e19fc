/*
 * Kotlin extension helpers used across the UI. They cover log tags, chainable padding, scale and
 * alpha setters, screen geometry, Rx background work, launcher item component names, fade
 * animations, touch blocking, grayscale layers, palette and contrast colours, and overscroll
 * effects. Most of them are independent, single-call wrappers around Android and library APIs.
 * Only enable and disable share state, the touch listeners they set on a view tree.
 */
@file:JvmName("ViewExtensionsKt")

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ComponentName
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.v4.graphics.ColorUtils
import android.support.design.widget.Snackbar
import android.support.v7.graphics.Palette
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import com.android.launcher3.AppInfo
import com.android.launcher3.ItemInfo
import com.android.launcher3.LauncherAppWidgetInfo
import com.android.launcher3.PendingAddItemInfo
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.model.PackageItemInfo
import com.brilaro.supadupa.model.theme.Theme

import java.util.concurrent.Callable

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

/**
 * Returns the runtime class's simple name, so subclasses log under their own names.
 */
fun Any.getSimpleClassName() = javaClass.simpleName

fun Any.logDebug(string: String) {
    Log.d(javaClass.simpleName, string)
}

fun Any.logError(string: String) {
    Log.e(getSimpleClassName(), string)
}

/**
 * Changes only the top padding and keeps the other three sides. It returns the view so calls can
 * be chained; the next three setters work the same way.
 */
fun View.setPaddingTop(padding: Int): View {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
    return this
}

fun View.setLeftPadding(padding: Int): View {
    setPadding(padding, paddingTop, paddingRight, paddingBottom)
    return this
}

fun View.setRightPadding(padding: Int): View {
    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
    return this
}

fun View.setBottomPadding(padding: Int): View {
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
    return this
}

fun View.setScale(scale: Float): View {
    scaleX = scale
    scaleY = scale
    return this
}

fun View.setAlphaValue(alpha: Float): View {
    this.alpha = alpha
    return this
}

fun EditText.setTextAndMoveCursorToEnd(string: String): View {
    setText(string)
    // Places the cursor after the last character; for "abc" the selection index is 3.
    setSelection(text.length)
    return this
}

val View.screenBounds: Rect
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]

        // Uses the measured size, so before a measure pass the rect is zero-sized at the view's
        // screen position.
        return Rect(left, top, left + measuredWidth, top + measuredHeight)
    }

// Wraps func in an observable that runs it on the io scheduler
fun <T> runInBackground(func: () -> T): Observable<T> {
    // fromCallable defers func until subscription, so a delaySubscription also delays the work.
    // Results arrive on the main thread, and anything func throws reaches onError.
    return Observable.fromCallable(Callable { func() })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
}

/**
 * Returns a new Rect, so the copy can be changed without touching the original.
 */
fun Rect.copy() = Rect(left, top, right, bottom)

/**
 * toInt truncates toward zero: 1.9f becomes 1 and -1.9f becomes -1.
 */
fun RectF.toRect() = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

fun ItemInfo.getComponentName(): ComponentName? {
    // The first matching type wins. Any other ItemInfo subtype yields null.
    return when (this) {
        is AppInfo -> componentName
        is PackageItemInfo -> targetComponent
        is LauncherAppWidgetInfo -> providerName
        is PendingAddItemInfo -> componentName
        is ShortcutInfo -> targetComponent
        else -> null
    }
}

/**
 * With all nulls, the query returns every column and row, with no filter, grouping, ordering or
 * limit.
 */
fun SQLiteDatabase.queryAllFrom(distinct: Boolean, tableName: String): Cursor = query(distinct, tableName, null, null, null, null, null, null, null)

/**
 * ComponentName takes the package first, so the pair's second is the package. Pair("com.x.Main",
 * "com.x") maps to package com.x and class com.x.Main.
 */
fun Pair<String, String>.toComponentName() = ComponentName(second, first);

fun View.fadeIn(onEnd: (() -> Unit)? = null, onProgressUpdate: ((Float) -> Unit)? = null) {
    val animator = ViewPropertyObjectAnimator.animate(this)
            .setDuration(300L)
            .alpha(1f)
            .get()

    onProgressUpdate?.let {
        // Forwards the animator's current animated value on every frame.
        animator.addUpdateListener({
            val progress = it.animatedValue as Float
            onProgressUpdate(progress)
        })
    }

    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd?.invoke()
        }
    })

    // Made visible before starting, so a GONE view is seen while its alpha rises over 300 ms.
    visibility = View.VISIBLE
    animator.start()
}

fun View.fadeOut(onEnd: (() -> Unit)?, onProgressUpdate: ((Float) -> Unit)?) {
    val animator = ViewPropertyObjectAnimator.animate(this)
            .setDuration(300L)
            .alpha(0f)
            .get()

    animator.addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Hidden only after the alpha reaches 0 and before onEnd runs, so onEnd sees the view
            // as GONE.
            visibility = View.GONE
            onEnd?.invoke()
        }
    })

    onProgressUpdate?.let {
        animator.addUpdateListener({
            val progress = it.animatedValue as Float
            onProgressUpdate(progress)
        })
    }

    animator.start()
}

fun View.enable() {
    setAlphaValue(1f)
    // Clears every touch listener in the tree, including any that were set elsewhere, not only the
    // blocker.
    clearTouchListeners()
}

fun View.disable() {
    setAlphaValue(0.5f)
    // Dims the view to half alpha and installs the shared touch blocker on it and, recursively, on
    // its descendants.
    blockTouches()
}

fun View.clearTouchListeners() {
    setOnTouchListener(null)
    if(this is ViewGroup) {
        for (i in 0..childCount) {
            getChildAt(i)?.let {
                it.clearTouchListeners()
            }
        }
    }
}

fun View.blockTouches() {
    setOnTouchListener(TouchBlocker.INSTANCE)
    if(this is ViewGroup) {
        for (i in 0..childCount) {
            getChildAt(i)?.let {
                it.blockTouches()
            }
        }
    }
}

fun View.setGrayscale(grayscale: Boolean) {
    if (grayscale) {
        val matrix = ColorMatrix()
        // Saturation 0 keeps only luminance, which turns the colours into grays.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        val greyscalePaint = Paint()
        greyscalePaint.setColorFilter(filter)
        // The paint's colour filter is applied when the hardware layer is drawn, so all children
        // are grayed as well. Passing false removes the layer and the filter with it.
        setLayerType(View.LAYER_TYPE_HARDWARE, greyscalePaint)
    } else {
        setLayerType(View.LAYER_TYPE_NONE, null)
    }
}

fun Snackbar.applyStatusBarInset(activity: Activity) {
    // Pads the snackbar by the navigation bar height so it sits above the bar, then shows it.
    val bottomBarInset = getNavigationBarHeight(activity)
    view.setBottomPadding(bottomBarInset)
    show()
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Palette.toColorPalette(): PaletteColors {
    // Each getter returns the 0 fallback, which is transparent black, when the palette has no such
    // swatch.
    val dominant = getDominantColor(0)
    val vibrant = getVibrantColor(0)
    val vibrantLight = getLightVibrantColor(0)
    val vibrantDark = getDarkVibrantColor(0)
    val muted = getMutedColor(0)
    val mutedLight = getLightMutedColor(0)
    val mutedDark = getDarkMutedColor(0)

    // All seven colours go to the same method in a fixed order: dominant, then the vibrant trio,
    // then the muted trio.
    val paletteColors = PaletteColors()
    paletteColors.a(dominant)
    paletteColors.a(vibrant)
    paletteColors.a(vibrantLight)
    paletteColors.a(vibrantDark)
    paletteColors.a(muted)
    paletteColors.a(mutedLight)
    paletteColors.a(mutedDark)

    return paletteColors
}

/**
 * Picks white text when color1 is dark and black text otherwise.
 */
fun Theme.getContrastTextColor() = if (color1.isDarkColor()) Color.WHITE else Color.BLACK

/**
 * Replaces the image with a tinted version of the drawable it already shows.
 */
fun ImageView.tintDrawable(color: Int) = setImageDrawable(drawable.tintDrawable(color))

fun RecyclerView.attachScrollScaleEffect() {
    // Adds a horizontal overscroll bounce to the list, with 6f, 1f and -2f passed as the
    // decorator's tuning values. The decorator object itself is not kept.
    HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this), 6f, 1f, -2f)
}

fun RecyclerView.attachScrollFadeEffect() {
    // Applies the same bounce and tuning values along the vertical axis.
    VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(this), 6f, 1f, -2f)
}

/**
 * Dark when the relative luminance is below one half, so white text reads better on it.
 */
fun Int.isDarkColor(): Boolean = ColorUtils.calculateLuminance(this) < 0.5

/**
 * Height of the navigation bar from the system dimension, or 0 where the system has none.
 */
fun getNavigationBarHeight(activity: Activity): Int = ContextUtils.getNavigationBarHeight(activity)

fun Drawable.tintDrawable(color: Int): Drawable = DrawableTints.tintDrawable(this, color)
