package com.brilaro.supadupa.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.android.launcher3.AppInfo
import com.android.launcher3.BubbleTextView
import com.android.launcher3.CellLayout
import com.android.launcher3.Workspace
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView

/**
 * The home screen's workspace: its pages are TeslaCellLayouts and its icons SupadupaBubbleTextViews,
 * so they follow the grid, icon size and label settings. A ScrollCallback hears about scrolling
 * and page changes.
 */
class TeslaWorkspace @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Workspace(context, attrs, defStyleAttr) {

    interface ScrollCallback {
        /** Scroll position from 0 (first page) to 1 (last page). */
        fun onScrollOffset(offset: Float)

        fun onPageChanged(from: Int, to: Int)

        fun onPageSelected(page: Int)
    }

    private var scrollCallback: ScrollCallback? = null

    fun setScrollCallback(callback: ScrollCallback?) {
        scrollCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollCallback?.onScrollOffset(mWallpaperOffset.currX)
    }

    override fun notifyPageSwitchListener(prevPage: Int) {
        super.notifyPageSwitchListener(prevPage)
        scrollCallback?.onPageChanged(prevPage, currentPage)
        scrollCallback?.onPageSelected(currentPage)
    }

    override fun createPage(): CellLayout = TeslaCellLayout(context)

    /**
     * Icons take the workspace icon scale (1) before the app is applied, so the TeslaCellLayout
     * they go to need not apply it again.
     */
    override fun createIcon(info: AppInfo): BubbleTextView {
        val icon = SupadupaBubbleTextView(context)
        icon.iconScale = 1
        icon.applyFromApplicationInfo(info)
        icon.setOnClickListener(mLauncher)
        icon.setOnLongClickListener(mLauncher)
        icon.updateTextColor()
        return icon
    }
}
