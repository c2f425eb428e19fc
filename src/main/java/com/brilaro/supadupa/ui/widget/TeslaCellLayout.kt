package com.brilaro.supadupa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.android.launcher3.CellLayout
import com.android.launcher3.ItemInfoWithIcon
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView

/**
 * A workspace page. Icons added to it take the workspace icon scale (1) unless
 * overrideIconScaleCheck is set, which keeps the scale each icon already has (the settings
 * preview uses that for its drawer icons).
 */
class TeslaCellLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CellLayout(context, attrs, defStyleAttr) {

    var overrideIconScaleCheck = false

    override fun addViewToCellLayout(child: View, index: Int, childId: Int, params: CellLayout.LayoutParams, markCells: Boolean): Boolean {
        if (!overrideIconScaleCheck && child is SupadupaBubbleTextView && child.iconScale != 1) {
            child.iconScale = 1
            (child.tag as? ItemInfoWithIcon)?.let { child.reapplyItemInfo(it) }
        }
        return super.addViewToCellLayout(child, index, childId, params, markCells)
    }
}
