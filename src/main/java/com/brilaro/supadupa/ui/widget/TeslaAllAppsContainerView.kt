package com.brilaro.supadupa.ui.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.FrameLayout

import com.android.launcher3.AppInfo
import com.android.launcher3.BaseRecyclerView
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.Utilities
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import unnamed.AllAppsSearchEvent
import unnamed.EventBusHelper
import unnamed.HomeLauncherCallbacks
import unnamed.SearchState
import unnamed.SettingsStore
import unnamed.TextMatcher

/**
 * The all-apps drawer: every app that is not hidden, in a grid with the all-apps column count,
 * under its search box (AllAppsSearchInputView, the layout's child), which narrows the list to the
 * apps whose label holds the term. It has no background of its own: the workspace blur drawer
 * behind it shows through. A tap starts the app. With the auto-hide setting on, a downward drag at
 * the top of the list closes the drawer.
 */
class TeslaAllAppsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var appearanceModel: HomeLauncherCallbacks
    @Inject lateinit var colorsModel: ColorsModel
    @Inject lateinit var settingsModel: SettingsStore

    private val apps = ArrayList<AppInfo>()
    private val adapter = AppsAdapter()
    private val layoutManager: GridLayoutManager
    private val appsList: BaseRecyclerView
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f

    /** The search box's term; empty shows every app. */
    private var term = ""

    init {
        SupadupaApplication.injector.inject(this)
        val columns = LauncherAppState.getInstance(context).invariantDeviceProfile.numColumns
        layoutManager = GridLayoutManager(context, columns)
        appsList = BaseRecyclerView(context)
        appsList.layoutManager = layoutManager
        appsList.adapter = adapter
        // The overscroll glow takes the theme's accent colour.
        appsList.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                val edgeEffect = EdgeEffect(view.context)
                edgeEffect.color = colorsModel.installed.getColor(SupadupaColors.ID.ACCENT)
                return edgeEffect
            }
        }
        // Below the search box: its height with 8 dp around it.
        val listParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        listParams.topMargin = resources.getDimensionPixelSize(R.dimen.top_bar_height) + Utilities.pxFromDp(16f, resources.displayMetrics)
        addView(appsList, listParams)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onAllAppsSearchEvent(event: AllAppsSearchEvent) {
        term = if (event.type == SearchState.SEARCHING) event.term else ""
        reset()
    }

    /**
     * Loads the app list again and goes back to its top. While the drawer is not visible this waits
     * until it is: onVisibilityChanged resets it then.
     */
    fun reset() {
        if (visibility != View.VISIBLE) {
            return
        }
        // Clear of the system bars; the home search bar is hidden while the drawer shows.
        setPadding(0, appearanceModel.insets?.top ?: 0, 0, appearanceModel.insets?.bottom ?: 0)
        val columns = LauncherAppState.getInstance(context).invariantDeviceProfile.numColumns
        layoutManager.spanCount = appearanceModel.getAdaptiveSetting(columns)
        apps.clear()
        apps.addAll(appearanceModel.allApps.orEmpty().filter {
            !appearanceModel.isAppHidden(it) && TextMatcher.matches(it.title.toString(), term)
        })
        adapter.notifyDataSetChanged()
        appsList.scrollToPosition(0)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == View.VISIBLE) {
            reset()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop && !appsList.canScrollVertically(-1)
                    && settingsModel.getBoolean(SettingsStore.autoHideAllAppsScrollKey, false)) {
                Launcher.getLauncher(context)?.showWorkspace(true)
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private class AppHolder(val icon: SupadupaBubbleTextView) : RecyclerView.ViewHolder(icon)

    private inner class AppsAdapter : RecyclerView.Adapter<AppHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
            val icon = SupadupaBubbleTextView(parent.context)
            // Icon scale 2: the all-apps grid and icon size settings.
            icon.iconScale = 2
            val padding = Utilities.pxFromDp(8f, resources.displayMetrics)
            icon.setPadding(0, padding, 0, padding)
            icon.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val launcher = Launcher.getLauncher(context)
            icon.setOnClickListener(launcher)
            icon.setOnLongClickListener(launcher)
            return AppHolder(icon)
        }

        override fun onBindViewHolder(holder: AppHolder, position: Int) {
            holder.icon.applyFromApplicationInfo(apps[position])
            holder.icon.updateTextColor()
        }

        override fun getItemCount() = apps.size
    }
}
