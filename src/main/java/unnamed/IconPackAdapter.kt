/*
 * Lists the icons of one icon pack in a grid, one cell per key of iconPack.labels, and reports a
 * tapped icon's drawable and label through call. Each drawable is requested through
 * runInBackground and set on the cell when it arrives. Dependencies are injected in init before
 * iconSizePx is read from the launcher's device profile, so that order must hold. Each holder
 * keeps the Subscription of its pending load, so a rebind can drop the old request before starting
 * a new one.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.theme.IconPack
import com.brilaro.supadupa.ui.view.SupadupaAppIcon
import rx.Subscriber
import rx.Subscription
import javax.inject.Inject

class IconPackAdapter(val iconPack: IconPack,
                      val call: (Drawable, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    @Inject lateinit var launcher: HomeLauncherCallbacks
    @Inject lateinit var iconPackManager: IconManager

    /**
     * Copy of the label keys taken at construction. Positions index into this list, so later
     * changes to iconPack.labels do not show up here.
     */
    val packageNames = arrayListOf<String>(*iconPack.labels.keys.toTypedArray())
    private val iconSizePx: Int

    init {
        SupadupaApplication.injector.inject(this)
        iconSizePx = launcher.deviceProfile.iconSizePx
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = createIconHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindIconHolder(holder as IconViewHolder, position)
    }

    fun createIconHolder(parent: ViewGroup, viewType: Int): IconViewHolder
            = IconViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.icon_grid_item, parent, false) as SupadupaAppIcon)

    fun bindIconHolder(ih: IconViewHolder, position: Int) {
        val componentName = packageNames[position]

        // Cancel an icon load still pending from a previous bind of this holder
        ih.subscription?.apply { if (!isUnsubscribed) unsubscribe() }

        // A null from runInBackground leaves subscription null and the cell without a new icon.
        // Errors are swallowed, so a failed load leaves whatever icon the view already showed.
        ih.subscription = runInBackground { iconPackManager.getDrawable(iconPack, componentName) }
                ?.subscribe(object : Subscriber<Drawable>() {
                    override fun onCompleted() { }
                    override fun onError(e: Throwable?) { }
                    override fun onNext(t: Drawable) {
                        ih.icon.setIcon(t, getIconSize())
                    }
                })
    }

    override fun getItemCount() = packageNames.size
    fun getIconSize() = iconSizePx
    
    inner class IconViewHolder(val icon: SupadupaAppIcon) : RecyclerView.ViewHolder(icon) {
        
        /**
         * Pending icon load for this holder, replaced on each bind.
         */
        var subscription: Subscription? = null
        
        init {
            icon.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val packageName = packageNames[position]
                    val label = iconPack.labels[packageName]
                    
                    // Fetches the drawable again on click rather than reusing the one shown in the
                    // cell.
                    val iconDrawable = iconPackManager.getDrawable(iconPack, packageName)
                    call(iconDrawable, label!!)
                }
            }
        }
    }
    
}
