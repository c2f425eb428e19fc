/*
 * Scrolls the list to a target item by animating a pixel distance from zero and applying each
 * frame's change through scrollBy. animateScrollTo must run before cancel, because cancel reads
 * the lateinit animator.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.animation.AccelerateInterpolator

import com.brilaro.fastscroll.views.FastScrollRecyclerView

class SmoothScroller(val list: FastScrollRecyclerView, val targetPosition: Int) {

    private var cancelled = false
    private lateinit var scrollAnimator: ValueAnimator

    fun animateScrollTo(endCall: () -> Unit) {
        val spanCount = list.layoutManager.run {
            if (this is GridLayoutManager) spanCount
            else 1
        }
        val scrollPosState = list.mScrollPosState
        // Scroll so that the row above the target row ends up at the top
        val row: Int = Math.floor(targetPosition.toDouble() / spanCount).toInt()
        // Target 7 with 3 spans gives row 2; at rowHeight 100 the offset is 100, while rows 0 and
        // 1 clamp to 0.
        val newOffset: Int = Math.max(0, (row * scrollPosState.rowHeight) - scrollPosState.rowHeight)
        val dy = newOffset - list.computeVerticalScrollOffset()
        var lastValue = 0

        scrollAnimator = ObjectAnimator.ofInt(0, dy).apply {
            addListener(ScrollEndListener(endCall))
            interpolator = AccelerateInterpolator()
            addUpdateListener { update ->
                if (!cancelled) {
                    val current = update.animatedValue as Int
                    // The animator reports the total so far, so only the change since the last
                    // frame is scrolled.
                    val delta = current - lastValue
                    lastValue = current
                    list.scrollBy(0, delta)
                }
            }
        }
        scrollAnimator.start()
    }

    fun cancel() {
        // Set first so any frame delivered after cancel scrolls nothing.
        cancelled = true
        scrollAnimator.cancel()
    }

}
