// Stand-in for RevelyGradient (co.revely:gradient), which no registry serves: a linear gradient
// at an angle, drawn as the background of a view or, on a TextView, as the colour of its text.
// Callers use one form: GradientBuilder.create().angle(a).colors(c).applyTo(view), with alpha and
// animate as options.
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

class GradientBuilder private constructor() {

    private var angle = 0f
    private var alpha = 1f
    private var colors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    private var animator: ValueAnimator? = null
    private var onUpdate: ((ValueAnimator, Gradient) -> Unit)? = null

    // Degrees, counter-clockwise: 0 runs left to right, 90 bottom to top.
    fun angle(angle: Float): GradientBuilder {
        this.angle = angle
        return this
    }

    // 0 (clear) to 1 (opaque), applied to every colour.
    fun alpha(alpha: Float): GradientBuilder {
        this.alpha = alpha
        return this
    }

    fun colors(colors: IntArray): GradientBuilder {
        this.colors = colors
        return this
    }

    /**
     * On every frame of animator, onUpdate gets the animator and the applied gradient, whose angle
     * it may change. The caller starts the animator.
     */
    fun animate(animator: ValueAnimator, onUpdate: (ValueAnimator, Gradient) -> Unit): GradientBuilder {
        this.animator = animator
        this.onUpdate = onUpdate
        return this
    }

    /**
     * A TextView gets the gradient as the colour of its text; any other view as its background.
     */
    fun applyTo(view: View): Gradient {
        val gradient = Gradient(colors.map { withAlpha(it) }.toIntArray(), angle)
        if (view is TextView) {
            gradient.paintText(view)
        } else {
            view.background = gradient
        }
        val update = onUpdate
        animator?.addUpdateListener { update?.invoke(it, gradient) }
        return gradient
    }

    private fun withAlpha(color: Int) =
            ColorTransforms.withAlpha(color, (Color.alpha(color) * alpha).toInt())

    /**
     * The gradient across the bounds it is given: those of the drawable, or those of the text view
     * it colours.
     */
    class Gradient(private val colors: IntArray, angle: Float) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var textView: TextView? = null

        var angle: Float = angle
            set(value) {
                field = value
                refresh()
            }

        internal fun paintText(view: TextView) {
            textView = view
            // A text view follows the gradient applied to it last.
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refresh() }
            textListeners.put(view, listener)?.let { view.removeOnLayoutChangeListener(it) }
            view.addOnLayoutChangeListener(listener)
            refresh()
        }

        private fun refresh() {
            val view = textView
            if (view != null) {
                view.paint.shader = shaderFor(Rect(0, 0, view.width, view.height))
                view.invalidate()
            } else {
                paint.shader = shaderFor(bounds)
                invalidateSelf()
            }
        }

        private fun shaderFor(rect: Rect): Shader {
            val radians = Math.toRadians(angle.toDouble())
            val dx = Math.cos(radians).toFloat()
            val dy = -Math.sin(radians).toFloat()
            // Half the length of the gradient line, so that it spans the rect at this angle.
            val half = Math.abs(rect.width() / 2f * dx) + Math.abs(rect.height() / 2f * dy)
            val cx = rect.exactCenterX()
            val cy = rect.exactCenterY()
            return LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                    colors, null, Shader.TileMode.CLAMP)
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            if (textView == null) {
                refresh()
            }
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRect(bounds, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {

        private val textListeners = WeakHashMap<TextView, View.OnLayoutChangeListener>()

        @JvmStatic
        fun create() = GradientBuilder()
    }
}
