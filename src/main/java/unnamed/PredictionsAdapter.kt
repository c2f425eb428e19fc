/*
 * Shows predicted apps in a single row of equal-width cells and lets the user ban one. A long
 * press on any icon sets the animating flag and reveals the overlay on every attached holder;
 * holders bound while the flag is set show their overlay too. Tapping an overlay bans that app in
 * predictionsDB and removes it from the list. It then animates all overlays out, and
 * HideViewRunnable sets each one to GONE at the end. Dependencies are injected in init, and setup
 * must supply the layout manager, column count and click listener before holders are created.
 */
package unnamed

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.android.launcher3.AppInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.PredictionsDB
import com.brilaro.supadupa.ui.view.PredictionsBubbleTextView
import javax.inject.Inject

class PredictionsAdapter : RecyclerView.Adapter<PredictionsAdapter.PredictionViewHolder>(), View.OnClickListener {

    @Inject
    lateinit var predictionsDB: PredictionsDB

    @Inject
    lateinit var dataStore: AppPreferences

    private var columnCount = 0
    /**
     * setApps stores its own ArrayList copy, which onClick relies on when it casts and calls
     * removeAt.
     */
    private lateinit var apps: List<AppInfo>

    private lateinit var clickListener: View.OnClickListener
    private lateinit var longClickListener: View.OnLongClickListener
    private var touchListener: View.OnTouchListener? = null

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var logTag: String
    /**
     * True from animateHoldersIn until animateHoldersOut. bind reads it through isAnimating to
     * choose between showing and hiding a holder's overlay.
     */
    private var animating: Boolean = false
    private var attachedHolders: ArrayList<PredictionViewHolder> = ArrayList()

    val logTag1: String
        get() = logTag

    val isAnimating: Boolean
        get() = animating

    init {
        SupadupaApplication.injector.inject(this)
        logTag = PredictionsAdapter::class.java.simpleName
        apps = ArrayList()
        // Returning true consumes the long press after entering overlay mode.
        longClickListener = View.OnLongClickListener { animateHoldersIn(); true }
    }

    /**
     * A row of columnCount equal cells across the layout manager's width. A tap on an icon goes to
     * clickListener; a long press shows the overlays that ban an app. Must run before the first
     * holder is created.
     */
    fun setup(layoutManager: LinearLayoutManager, columnCount: Int, clickListener: View.OnClickListener) {
        this.layoutManager = layoutManager
        this.columnCount = columnCount
        this.clickListener = clickListener
    }

    fun setApps(apps: List<AppInfo>) {
        this.apps = ArrayList(apps)
        notifyDataSetChanged()
    }

    /**
     * Shows the overlays of the holders on screen; holders bound later show theirs too, until
     * animateHoldersOut.
     */
    fun animateHoldersIn() {
        animating = true
        for (holder in attachedHolders) {
            showHolder(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        return createPredictionHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        bindPredictionHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: PredictionViewHolder) {
        attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: PredictionViewHolder) {
        attachedHolders.remove(holder)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun createPredictionHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        val context = parent.context
        // Integer division drops the remainder. A 1080-pixel-wide layout manager with 4 columns
        // gives 270-pixel cells, and 1083 pixels gives the same 270. columnCount must be non-zero.
        val itemWidth = layoutManager.width / columnCount
        val layoutParams = layoutManager.generateDefaultLayoutParams()
        layoutParams.width = itemWidth
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_suggested_app, parent, false)
        itemView.layoutParams = layoutParams
        return PredictionViewHolder(itemView)
    }

    fun bindPredictionHolder(holder: PredictionViewHolder, position: Int) {
        try {
            holder.bind(apps[position])
        } catch (t: Throwable) {
        }

    }

    // Bans the tapped prediction and removes it from the list.
    override fun onClick(v: View?) {
        val appInfo = v?.tag as AppInfo
        // Matching by componentName finds the app even if the list has changed since bind. An app
        // already removed, for example by a second tap, gives -1 and the click is ignored.
        val index = indexOfApp(appInfo)
        if (index < 0) return
        // The app is banned and dropped from the list before notifyItemRemoved, so the item count
        // already matches when the view updates.
        predictionsDB.ban(appInfo)
        (apps as ArrayList<AppInfo>).removeAt(index)
        notifyItemRemoved(index)
        // One ban ends overlay mode for all holders.
        animateHoldersOut()
    }

    private fun indexOfApp(appInfo: AppInfo): Int {
        for (i in apps.indices) {
            if (apps[i].componentName == appInfo.componentName) {
                return i
            }
        }
        return -1
    }

    fun showHolder(holder: PredictionViewHolder) {
        val overlayView = holder.overlayView
        overlayView?.visibility = View.VISIBLE
        // Alpha and scale are reset because animateHoldersOut leaves overlays at zero alpha and
        // scale.
        overlayView?.alpha = 1f
        overlayView?.scaleX = 1f
        overlayView?.scaleY = 1f
    }

    fun hideHolder(holder: PredictionViewHolder) {
        val overlayView = holder.overlayView
        // Hides at once with no animation; bind uses this outside overlay mode.
        overlayView?.visibility = View.GONE
    }

    fun animateHoldersOut() {
        animating = false
        for (holder in attachedHolders) {
            val view = holder.overlayView
            // Overlays already GONE are skipped. The rest shrink and fade before HideViewRunnable
            // hides them.
            if (view == null || view.visibility != View.GONE) {
                AnimatorBuilder.animate(view)
                        .alpha(0f)
                        .scale(0f)
                        .withEndAction(HideViewRunnable(holder))
                        .start()
            }
        }
    }

    inner class PredictionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {
        private val iconView: PredictionsBubbleTextView
        private val titleView: View?
        val overlayView: View?

        init {
            val contentView = itemView.findViewById<View>(R.id.content_view)
            val iconView = itemView.findViewById<PredictionsBubbleTextView>(R.id.icon)
            iconView.iconScale = 2
            overlayView = itemView.findViewById<View>(R.id.remove_view)
            // Overlays start hidden. A tap on one reaches the adapter's onClick, which reads the
            // app from the overlay's tag.
            overlayView?.visibility = View.GONE
            overlayView?.setOnClickListener(this@PredictionsAdapter)
            // Listeners are read from the adapter when the holder is built, so a later setup call
            // does not change them on existing holders.
            iconView.setOnTouchListener(touchListener)
            iconView.setOnClickListener(clickListener)
            iconView.setOnLongClickListener(longClickListener)
            iconView.setLongPressTimeout(ViewConfiguration.getLongPressTimeout())
            iconView.setup()
            iconView.isFocusable = true
            iconView.setAdapter(this@PredictionsAdapter)
            this.iconView = iconView
            this.titleView = contentView
        }

        override fun onLongClick(v: View): Boolean {
            return longClickListener.onLongClick(iconView)
        }

        fun bind(appInfo: AppInfo) {
            Log.d(logTag1, "bindView -> $appInfo")
            this.iconView.applyFromApplicationInfo(appInfo)
            // onClick reads this tag to find which app to ban.
            overlayView?.tag = appInfo
            // A holder recycled or bound during overlay mode shows its overlay right away, so
            // newly visible cells match the ones already revealed.
            if (isAnimating) {
                showHolder(this)
            } else {
                hideHolder(this)
            }
        }
    }
}
