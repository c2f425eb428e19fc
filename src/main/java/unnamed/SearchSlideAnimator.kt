/*
 * Slides a view down to an offset taken from the top inset, with a decelerating animation and a
 * flag that ignores new slide-in requests until the running one ends. Call applyInsets before
 * slideIn, because slideIn uses the stored offset, which starts at zero.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.android.launcher3.Utilities

class SearchSlideAnimator(private var callback: SlideCallback?, private var view: View?) {

    /**
     * Target translationY in pixels: the top inset plus 4dp. For example, a 24px inset at density
     * 2 gives 24 + 8 = 32.
     */
    private var offset = 0

    private var slideProgress = 0f

    private var inAnimation = false

    private val slideInRunnable = {
        Log.d(TAG, "searchSlideInRunnable.run")
        slideIn()
    }

    private val animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            Log.d(TAG, "unlock inAnimation lock")
            // The flag is cleared only when the animation ends, so slideIn calls made while it
            // runs return early.
            inAnimation = false
        }
    }

    interface SlideCallback

    fun applyInsets(insets: Rect) {
        val context = view!!.context
        val res = context.resources
        offset = insets.top + Utilities.pxFromDp(4f, res.displayMetrics)
    }

    fun slideIn() {
        if (view == null || inAnimation) {
            return
        }

        view!!.visibility = View.VISIBLE
        // Drops any view animation still attached before the property animation starts.
        view!!.clearAnimation()

        inAnimation = true
        Log.d(TAG, "slideIn")

        AnimatorBuilder.of(view)
                .setInterpolator(DecelerateInterpolator())
                .setListener(animatorListener)
                .setUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        slideProgress = animation.animatedValue as Float
                    }
                })
                .translationY(offset.toFloat())
                .start()
    }

    companion object {
        private val TAG = "doa"
    }
}
