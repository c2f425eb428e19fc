package com.brilaro.supadupa.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.android.launcher3.AppInfo
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.util.ComponentKey
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication

import javax.inject.Inject

import unnamed.HomeLauncherCallbacks
import unnamed.PredictionsAdapter

/**
 * Holds the search results and, at its foot, the row of predicted apps. While there are results it
 * darkens what lies behind them; a tap on its free area closes the search.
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

    private lateinit var predictions: RecyclerView
    private lateinit var predictionsAdapter: PredictionsAdapter

    /** One predicted app per all-apps column, as the grid settings have it. */
    private val predictionColumns: Int
        get() = presenter.getAdaptiveSetting(LauncherAppState.getInstance(context).invariantDeviceProfile.numColumns)

    override fun onFinishInflate() {
        super.onFinishInflate()
        predictions = findViewById(R.id.predictions)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        predictions.layoutManager = layoutManager
        predictionsAdapter = PredictionsAdapter()
        predictionsAdapter.setup(layoutManager, predictionColumns, Launcher.getLauncher(context))
        predictions.adapter = predictionsAdapter
    }

    /**
     * Each time the search opens, the row shows the most used apps, hidden and banned ones left
     * out.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == View.VISIBLE && ::predictionsAdapter.isInitialized) {
            predictionsAdapter.setApps(presenter.predictedAppsAmong(presenter.allApps.orEmpty()).take(predictionColumns))
        }
    }

    /**
     * The results handle the top and bottom insets themselves; the container keeps clear of the
     * side ones, and the predicted apps of the bottom one.
     */
    fun setInsets(insets: Rect) {
        setPadding(insets.left, paddingTop, insets.right, paddingBottom)
        (predictions.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = insets.bottom
        predictions.requestLayout()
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

/**
 * The predicted apps (getPredictedApps()) that are among apps, in prediction order; predictions of
 * apps not in the list are left out. Used by this row and by the dock.
 */
internal fun HomeLauncherCallbacks.predictedAppsAmong(apps: List<AppInfo>): List<AppInfo> {
    val byKey = HashMap<ComponentKey, AppInfo>()
    apps.forEach { byKey[it.toComponentKey()] = it }
    return getPredictedApps().mapNotNull { it.getItem(byKey) }
}
