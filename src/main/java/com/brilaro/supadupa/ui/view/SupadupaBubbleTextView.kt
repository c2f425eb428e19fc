/*
 * Draws a launcher icon-and-label view whose icon size, text visibility, colour and shadow depend
 * on the iconScale mode and on settings read from the injected HomeLauncherCallbacks. While
 * attached, it listens on the event bus and recolours its text when the mode2Key setting is
 * persisted. Both setIcon overloads size the drawable through scaledIconSize, which getIconSize
 * and getIconBounds also use, so layout and drawing work from the same size. onDraw uses
 * ShadowInfo, read from styled attributes at construction, to draw no shadow, a single shadow, or
 * a two-pass ambient and key shadow. An optional listener is told when item info is reapplied.
 */
package com.brilaro.supadupa.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.graphics.ColorUtils
import android.util.AttributeSet
import android.widget.TextView

import com.android.launcher3.AppInfo
import com.android.launcher3.BubbleTextView
import com.android.launcher3.ItemInfoWithIcon
import com.android.launcher3.LauncherAppState
import com.brilaro.supadupa.SupadupaApplication

import javax.inject.Inject

import unnamed.EventBusHelper
import unnamed.HomeLauncherCallbacks
import unnamed.ResourceIds
import unnamed.SettingPersistedEvent
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe

open class SupadupaBubbleTextView @JvmOverloads constructor(
    context: Context,
    iconClickType: AttributeSet? = null,
    defaultItemId: Int = 0
): BubbleTextView(context, iconClickType, defaultItemId) {

    /**
     * Nullable. reapplyItemInfo notifies it only when one has been set.
     */
    private var listener: AppInfoListener? = null

    @Inject
    lateinit var launcher: HomeLauncherCallbacks

    /**
     * A value of -1 turns scaling off: scaledIconSize returns mIconSize unchanged, and
     * shouldTextBeVisible defers to the superclass. The values 1 to 4 select the branches below.
     */
    var iconScale = -1

    private val shadowInfo: ShadowInfo

    init {
        SupadupaApplication.injector.inject(this)
        shadowInfo = ShadowInfo(context, iconClickType, defaultItemId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attach and detach, so only views in a window react to setting
        // events.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onSettingsPersistedEvent(event: SettingPersistedEvent) {
        if (event.option.prefKey == SettingsStore.mode2Key) {
            updateTextColor()
        }
    }

    fun setListener(listener: AppInfoListener) {
        this.listener = listener
    }

    override fun reapplyItemInfo(info: ItemInfoWithIcon?) {
        super.reapplyItemInfo(info)
        // When a listener is set, info must be an AppInfo, because the cast throws for any other
        // type.
        listener?.onReapplied(info as AppInfo)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setIcon(icon: Drawable?) {
        mIcon = icon
        // Bounds are set only when a base size is known and the icon is non-null; otherwise the
        // drawable is applied with whatever bounds it already has.
        if (mIconSize != -1 && mIcon != null) {
            val scaledIconSize = scaledIconSize
            mIcon.setBounds(0, 0, scaledIconSize, scaledIconSize)
        }
        applyCompoundDrawables(mIcon)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun setIcon(icon: Drawable?, iconSize: Int) {
        mIcon = icon
        // The base size is stored before scaling, because scaledIconSize reads mIconSize.
        mIconSize = iconSize
        if (mIconSize != -1 && mIcon != null) {
            val scaledIconSize = scaledIconSize
            mIcon.setBounds(0, 0, scaledIconSize, scaledIconSize)
        }
        applyCompoundDrawables(mIcon)
    }

    /**
     * Example: numColumns 5 with cols 4 gives a width ratio of 1.25, and numRows 5 with columns 5
     * gives 1.0. The smaller ratio, 1.0, is kept, so a 48 px icon with a scale of 1.0 stays 48.
     */
    open val scaledIconSize: Int
        get() {
            if (iconScale == -1) {
                return mIconSize
            }
            val appState = LauncherAppState.getInstanceNoCreate()
            val deviceProfile = appState.invariantDeviceProfile
            val profile = deviceProfile

            val cols: Int
            val columns: Int
            val scale: Float
            // Modes 1, 3 and 4 compare both the column and the row ratios. Other modes set columns
            // to -1, which skips the row ratio, and take their scale from getOpacity.
            if (iconScale == 1 || iconScale == 3 || iconScale == 4) {
                cols = launcher.getLightSetting(profile.numColumns)
                columns = launcher.getDarkSetting(profile.numRows)
                scale = launcher.getBlurAmount()
            } else {
                cols = launcher.getAdaptiveSetting(profile.numColumns)
                columns = -1
                scale = launcher.getOpacity()
            }
            var width = profile.numColumns.toFloat() / cols
            if (columns != -1) {
                val height = profile.numRows.toFloat() / columns
                if (height < width) {
                    width = height
                }
            }
            return (width * mIconSize * scale).toInt()
        }

    override fun getIconSize(): Int {
        // Overridden so that superclass layout code measures with the scaled size rather than the
        // base size.
        return scaledIconSize
    }

    override fun getIconBounds(outBounds: Rect?) {
        val scaledIconSize = scaledIconSize
        // Bounds are centred in the view width, where the icon is drawn, with the top edge at
        // the unscaled padding. Example: 48 scaled to 60 in a width of 100 gives a left of
        // (100 - 60) / 2 = 20.
        val scaledPaddingTop = paddingTop
        val scaledLeft = (width - scaledIconSize) / 2
        val scaledRight = scaledLeft + scaledIconSize
        val scaledBottom = scaledPaddingTop + scaledIconSize
        outBounds?.set(scaledLeft, scaledPaddingTop, scaledRight, scaledBottom)
    }

    fun updateTextColor() {
        // The colour is left unchanged in mode 4 and whenever the text is hidden.
        if (shouldTextBeVisible() && iconScale != 4) {
            setTextColor(launcher.currentColor)
        }
    }

    override fun shouldTextBeVisible(): Boolean {
        when (iconScale) {
            1 -> return launcher.isFeatureEnabled()
            2 -> {
                return true
            }
            3 -> return false
            4 -> return true
            else -> return super.shouldTextBeVisible()
        }
    }

    override fun toString(): String {
        return text.toString()
    }

    override fun onDraw(canvas: Canvas) {
        // Shadows are drawn only for visible text on a theme that is not light; otherwise any
        // shadow layer is cleared before the default drawing.
        if (shouldTextBeVisible() && !launcher.isLightTheme()) {
            // A true result means the paint is already set up, either cleared or with one shadow,
            // so a plain superclass draw is enough.
            if (shadowInfo.applyShadow(this)) {
                super.onDraw(canvas)
                return
            }

            // Ambient shadow over the whole view, then the key shadow clipped below the top padding.
            val alpha = Color.alpha(currentTextColor)
            paint.setShadowLayer(
                shadowInfo.ambientRadius,
                0f,
                0f,
                ColorUtils.setAlphaComponent(shadowInfo.ambientColor, alpha)
            )
            // Drawn without the badge in both passes, so the badge is drawn once, unclipped, after
            // restore.
            drawWithoutBadge(canvas)

            canvas.save(Canvas.CLIP_SAVE_FLAG)
            canvas.clipRect(
                scrollX.toFloat(),
                (scrollY + extendedPaddingTop).toFloat(),
                (scrollX + width).toFloat(),
                (scrollY + height).toFloat(),
                Region.Op.INTERSECT
            )

            paint.setShadowLayer(
                shadowInfo.shadowRadius,
                0f,
                shadowInfo.shadowDy,
                ColorUtils.setAlphaComponent(shadowInfo.shadowColor, alpha)
            )
            drawWithoutBadge(canvas)

            canvas.restore()
            drawBadgeIfNecessary(canvas)
        } else {
            paint.clearShadowLayer()
            super.onDraw(canvas)
        }
    }

    interface AppInfoListener {
        fun onReapplied(info: AppInfo)
    }

    /**
     * The five attributes are read by index in the order of the styleable array. Each defaults to
     * 0, and a colour of 0 has alpha 0, which applyShadow treats as no shadow.
     */
    class ShadowInfo(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ambientRadius: Float
        val ambientColor: Int
        val shadowRadius: Float
        val shadowDy: Float
        val shadowColor: Int

        init {
            val a = context.obtainStyledAttributes(
                attrs,
                ResourceIds.StyleableIds.ShadowInfo,
                defStyleAttr, 0
            )
            ambientRadius = a.getDimension(0, 0f)
            ambientColor = a.getColor(1, 0)
            shadowRadius = a.getDimension(2, 0f)
            shadowColor = a.getColor(3, 0)
            shadowDy = a.getDimension(4, 0f)
            a.recycle()
        }

        fun applyShadow(view: TextView): Boolean {
            val currentTextColor = view.currentTextColor
            val alpha = Color.alpha(currentTextColor)
            val shadowAlpha = Color.alpha(shadowColor)
            val ambientAlpha = Color.alpha(ambientColor)
            // Fully transparent text, or both shadow colours transparent, means no shadow: the
            // layer is cleared and true is returned.
            if (alpha == 0 || (shadowAlpha == 0 && ambientAlpha == 0)) {
                view.paint.clearShadowLayer()
                return true
            }
            // With only one colour visible, that single shadow is set; with both visible, false
            // tells onDraw to draw the double shadow. The colour takes the text's alpha, so
            // faded text gets a matching shadow.
            if (shadowAlpha == 0) {
                view.paint.setShadowLayer(
                    ambientRadius,
                    0f,
                    0f,
                    ColorUtils.setAlphaComponent(ambientColor, alpha)
                )
            } else if (ambientAlpha == 0) {
                view.paint.setShadowLayer(
                    shadowRadius,
                    0f,
                    shadowDy,
                    ColorUtils.setAlphaComponent(shadowColor, alpha)
                )
            } else {
                return false
            }

            return true
        }
    }

    companion object
}
