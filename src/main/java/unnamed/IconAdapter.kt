/*
 * Shows a list of SupadupaIcon choices for one app item, binding each into an inflated
 * SupadupaAppIcon view. A tap goes to onIconClick when a callback was given, and otherwise is
 * posted as an UpdateIconEvent carrying appInfo and the tapped icon.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.launcher3.ItemInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SupadupaIcon
import com.brilaro.supadupa.ui.view.SupadupaAppIcon
import javax.inject.Inject

class IconAdapter(val appInfo: ItemInfo, val items : List<SupadupaIcon>, val onIconClick: ((SupadupaIcon) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var iconRepository: IconManager
    @Inject
    lateinit var settingsManager : HomeLauncherCallbacks

    init {
        // Injection runs in init, before any holder exists, so the lateinit fields are set before
        // other members run.
        SupadupaApplication.getInjector().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createIconHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindIcon(holder as IconHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createIconHolder(parent: ViewGroup, viewType: Int): IconHolder {
        // The item_icon layout must have a SupadupaAppIcon as its root, or this cast throws.
        val icon = LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false) as SupadupaAppIcon
        return IconHolder(icon)
    }

    fun bindIcon(held : IconHolder, pos : Int) {
        val icon = items.get(pos)
        held.iconView.loadIcon(icon)
    }

    /**
     * The listener is set once per holder and looks up the item by adapterPosition at click time,
     * so a recycled holder reports the icon at its current position.
     */
    inner class IconHolder(val iconView: SupadupaAppIcon) : RecyclerView.ViewHolder(iconView) {
        init {
            iconView.setOnClickListener {
                // adapterPosition is -1 while the holder has no bound position, and such clicks
                // are ignored rather than indexing items with -1.
                if (adapterPosition != -1) {
                    val icon = items.get(adapterPosition)
                    if (onIconClick != null) {
                        onIconClick.invoke(icon)
                    } else {
                        EventBusHelper.post(UpdateIconEvent(appInfo, icon))
                    }
                }
            }
        }
    }


}
