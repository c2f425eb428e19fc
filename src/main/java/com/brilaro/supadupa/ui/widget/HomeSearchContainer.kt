package com.brilaro.supadupa.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import com.brilaro.supadupa.SupadupaApplication

import javax.inject.Inject

import unnamed.HomeLauncherCallbacks

/**
 * Holds the search results. While there are results it darkens what lies behind them; a tap on
 * its free area closes the search.
 */
class HomeSearchContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: HomeLauncherCallbacks

    private var scrimAlpha = 0
    private var scrimAnimator: ValueAnimator? = null

    init {
        SupadupaApplication.injector.inject(this)
        setOnClickListener { presenter.searchGestureController.animateClose() }
    }

    /**
     * The results handle the top and bottom insets themselves; the container keeps clear of the
     * side ones.
     */
    fun setInsets(insets: Rect) {
        setPadding(insets.left, paddingTop, insets.right, paddingBottom)
    }

    fun showResults() {
        animateScrim(SCRIM_ALPHA)
    }

    fun hideResults() {
        animateScrim(0)
    }

    /**
     * The search was closed: no scrim, and the results start from the top next time.
     */
    fun onSearchClosed() {
        scrimAnimator?.cancel()
        setScrim(0)
        presenter.searchResults?.scrollToPosition(0)
    }

    private fun animateScrim(alpha: Int) {
        scrimAnimator?.cancel()
        val animator = ValueAnimator.ofInt(scrimAlpha, alpha)
        animator.addUpdateListener { setScrim(it.animatedValue as Int) }
        animator.start()
        scrimAnimator = animator
    }

    private fun setScrim(alpha: Int) {
        scrimAlpha = alpha
        setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }

    companion object {
        private const val SCRIM_ALPHA = 0x66
    }
}
