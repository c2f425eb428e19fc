/*
 * Shows a preview grid sized from columnCount and rowCount. Construction inflates the layout and
 * builds the adapter, and onFinishInflate sizes the RecyclerView and attaches the adapter and
 * layout manager. Every later count change reruns updateGrid on those same two objects.
 */
package com.brilaro.supadupa.ui.view

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilaro.supadupa.R
import unnamed.PreviewAdapter
import unnamed.ResourceIds

class GridPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The setter reapplies the grid at once, but the initial 4 is set without running it.
     */
    var columnCount = 4
        set(size) {
            field = size
            updateGrid()
        }

    var rowCount = 4
        set(size) {
            field = size
            updateGrid()
        }

    val layoutManager = GridLayoutManager(context, 5)
    val adapter: PreviewAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.grid_preview, this)

        adapter = PreviewAdapter(layoutManager)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val metrics = DisplayMetrics()

        if (context is Activity) {
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)

            // Scale the grid width to the screen's aspect ratio, slightly enlarged
            val heightRatio = findViewById<RecyclerView>(ResourceIds.ViewIds.grid).layoutParams.height / metrics.heightPixels.toFloat() * 1.2f

            // E.g. an 800 px grid on a 1600 px tall screen gives 0.5 × 1.2 = 0.6, so a 1080 px
            // wide screen yields a 648 px wide grid.
            findViewById<RecyclerView>(ResourceIds.ViewIds.grid).layoutParams.width = (metrics.widthPixels * heightRatio).toInt()
        }

        findViewById<RecyclerView>(ResourceIds.ViewIds.grid).adapter = adapter
        findViewById<RecyclerView>(ResourceIds.ViewIds.grid).layoutManager = layoutManager

        updateGrid()
    }

    private fun updateGrid() {
        layoutManager.spanCount = columnCount
        // Columns set the span count, and the adapter gets the cell total, e.g. 4 × 4 = 16.
        adapter.setItemRatio(columnCount * rowCount)
    }
}
