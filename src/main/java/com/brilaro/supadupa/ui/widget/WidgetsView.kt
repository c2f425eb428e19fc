/*
 * Lists each installed app widget provider in a vertical list over a nearly opaque black backdrop.
 * Each time this view itself turns visible, onVisibilityChanged rebuilds the widgets list and the
 * adapter rebinds every row from it. Labels are read and sorted there, while icons are loaded only
 * as rows bind. A row tap hands that provider to the launcher's addAppWidget.
 */
package com.brilaro.supadupa.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.Utilities
import com.brilaro.supadupa.R

/**
 * The widget picker: every installed app widget with its icon and label, read again each time the
 * view is shown. A tap puts the widget on the workspace.
 */
class WidgetsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The widgets with their labels, each label loaded once per showing. */
    private val widgets = ArrayList<Pair<AppWidgetProviderInfo, String>>()
    /**
     * Every icon is sized to this square, whatever its own shape.
     */
    private val iconSize = LauncherAppState.getInstance(context).invariantDeviceProfile.iconBitmapSize
    private val adapter = WidgetsAdapter()

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Alpha 0xE6 is 230 of 255, so about 90% opaque.
        setBackgroundColor(Color.argb(0xE6, 0, 0, 0))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of an ancestor arrive here too, with changedView set to that
        // ancestor; only this view's own change reloads.
        if (changedView === this && visibility == View.VISIBLE) {
            // Clear of the system bar and of the search bar below it.
            setPadding(0, Launcher.getLauncher(context).findViewById<View>(R.id.topSection).bottom, 0, 0)
            val pm = context.packageManager
            widgets.clear()
            // Lowercased sort keys keep case from splitting the order, so "alarm" comes before
            // "Clock".
            widgets.addAll(AppWidgetManager.getInstance(context).installedProviders
                    .map { it to it.loadLabel(pm) }
                    .sortedBy { it.second.toLowerCase() })
            // The list was replaced as a whole, so every row must bind again.
            adapter.notifyDataSetChanged()
        }
    }

    private class WidgetHolder(val row: TextView) : RecyclerView.ViewHolder(row)

    private inner class WidgetsAdapter : RecyclerView.Adapter<WidgetHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder {
            val padding = Utilities.pxFromDp(16f, resources.displayMetrics)
            val row = TextView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.gravity = Gravity.CENTER_VERTICAL
            // Vertical padding is half the side padding: 16 dp at the sides, 8 dp above and below.
            row.setPadding(padding, padding / 2, padding, padding / 2)
            row.compoundDrawablePadding = padding
            row.setTextColor(Color.WHITE)
            return WidgetHolder(row)
        }

        override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
            val (info, label) = widgets[position]
            val icon = info.loadIcon(context, resources.displayMetrics.densityDpi)
            // setCompoundDrawables draws only within bounds set beforehand; a null icon leaves the
            // row with text alone.
            icon?.setBounds(0, 0, iconSize, iconSize)
            holder.row.setCompoundDrawables(icon, null, null, null)
            holder.row.text = label
            // The listener is set again on every bind, so a recycled row adds the widget it now
            // shows.
            holder.row.setOnClickListener { Launcher.getLauncher(context)?.addAppWidget(info) }
        }

        override fun getItemCount() = widgets.size
    }
}
