/*
 * Feeds a grid of launcher apps. Each app cell shows a title and icon, plus a revert button when
 * an icon override exists for its component, and there is also a full-width suggestions row type.
 * updateAppInfos stores the apps and the override store, then rebuilds items, which positions,
 * view types and span sizes all read from. Taps on an app icon or a suggestion's more action pass
 * the attached view for that item to moreCall. Revert taps post a RevertIconEvent. Attached
 * holders are tracked through the attach and detach callbacks so that view can be found.
 */
package unnamed

import android.content.pm.PackageManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.launcher3.AppInfo
import com.android.launcher3.ItemInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.ui.view.IconSuggestionsView
import com.brilaro.supadupa.ui.view.SupadupaAppIcon
import javax.inject.Inject

class LauncherAppsAdapter(val layoutManager: GridLayoutManager,
                          val moreCall: (View, ItemInfo) -> Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created lazily on the first onCreateViewHolder from the parent's context, together with
     * packageManager.
     */
    private var inflater: LayoutInflater? = null
    private var packageManager: PackageManager? = null
    private var appInfos: List<AppInfo>? = null

    private var iconsOverride: IconPackStore? = null

    /**
     * Holders currently attached to the window, kept up to date by onViewAttachedToWindow and
     * onViewDetachedFromWindow and searched by findAttachedView.
     */
    private val attachedHolders = arrayListOf<RecyclerView.ViewHolder>()
    private val appViewType = 0

    val suggestionsViewType = 1

    val items = arrayListOf<Item>()

    /**
     * Tallest app cell height measured so far, with -1 meaning none yet; until then new cells keep
     * the default height. For example, after cells measuring 180 and 200 pixels are bound, later
     * cells are created 200 tall.
     */
    var itemHeight = -1;

    @Inject lateinit var launcher: HomeLauncherCallbacks
    @Inject lateinit var iconPackManager: IconManager

    init {
        notifyDataSetChanged()

        // With spanCount 4, an app item takes one column and a suggestions item takes all four.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == suggestionsViewType) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        // Injection runs last, so launcher and iconPackManager cannot be used earlier in init.
        SupadupaApplication.injector.inject(this)
    }

    /**
     * Replaces all of items, suggestions rows included, with one app entry per AppInfo in data.
     */
    fun updateAppInfos(data: List<AppInfo>, iconsOverride: IconPackStore) {
        this.appInfos = data
        this.iconsOverride = iconsOverride
        rebuildItems()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
            packageManager = context?.packageManager
        }

        if (viewType == appViewType) {
            val view = inflater!!.inflate(R.layout.launcher_app_item, parent, false)
            view.layoutParams = layoutManager.generateDefaultLayoutParams()
            if (itemHeight > -1) {
                view.layoutParams.height = itemHeight
            }
            return AppViewHolder(view)
        } else {
            val view = IconSuggestionsView(context!!)
            return SuggestionsViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val type = getItemViewType(i)
        if (type == appViewType) {
            if (holder is AppViewHolder) {
                val info = items[i].info

                // Remember the tallest measured item so newly created items use that height
                holder.itemView?.post {
                    if (itemHeight < holder.itemView.measuredHeight) {
                        itemHeight = holder.itemView.measuredHeight
                    }
                }

                holder.icon.text = info.title
                // Overrides are keyed by the component name's string form. Binding an app needs
                // iconsOverride set first by updateAppInfos or updateIcon, or the !! throws.
                if (iconsOverride!!.icons[info.getComponentName().toString()] != null) {
                    holder.revertButton.visibility = View.VISIBLE
                } else {
                    holder.revertButton.visibility = View.GONE
                }
                // rebuildItems only adds AppInfo entries as app items, which this cast relies on.
                holder.icon.loadIcon(info as AppInfo)
            }
        } else if (type == suggestionsViewType) {
            if (holder is SuggestionsViewHolder) {
                holder.suggestionsView.setAppInfo(items[i].info)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Swaps in the new override store but redraws only the first app item whose info equals
     * appInfo. Other cells keep their bound revert state until rebound, and nothing is redrawn
     * when no item matches.
     */
    fun updateIcon(appInfo: ItemInfo, installedIconPack: IconPackStore) {
        this.iconsOverride = installedIconPack
        val itemsCount = items.size
        for (i in 0..itemsCount - 1) {
            if (items[i].type == appViewType && items[i].info == appInfo) {
                notifyItemChanged(i)
                break
            }
        }
    }

    private fun rebuildItems() {
        items.clear()
        appInfos?.forEach { info ->
            items.add(Item(appViewType, info))
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the view of an attached app holder currently bound to info, or null when none is on
     * screen. Holders without a valid adapter position are skipped.
     */
    private fun findAttachedView(info: ItemInfo): View? {
        attachedHolders.forEach { holder ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && getItemViewType(pos) == appViewType && items[pos].info == info) {
                return holder.itemView
            }
        }
        return null
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        attachedHolders.remove(holder)
    }

    /**
     * One grid entry: its view type and the item it shows.
     */
    data class Item(val type: Int, val info: ItemInfo)

    inner class SuggestionsViewHolder(val suggestionsView: IconSuggestionsView) : RecyclerView.ViewHolder(suggestionsView) {
        init {
            suggestionsView.setClickListeners(closeCall = {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Removes the suggestions row from items and animates its removal.
                    items.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
            }, moreCall = {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val info = items[adapterPosition].info
                    // Falls back to the suggestions view when the app's own cell is not attached.
                    val view = findAttachedView(info) ?: suggestionsView
                    moreCall(view, info)
                }
            })
        }

    }

    open inner class AppViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val revertButton = rootView.findViewById(R.id.revert) as View
        val icon = rootView.findViewById(R.id.icon) as SupadupaAppIcon

        init {
            icon.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val info = items[adapterPosition].info
                    // Prefers the attached cell showing this info, which is normally this holder's
                    // own rootView.
                    val view = findAttachedView(info) ?: rootView
                    moreCall(view, info)
                }
            }

            revertButton.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val info = items[adapterPosition].info
                    // Posts the revert request on the event bus rather than changing the icon
                    // here.
                    EventBusHelper.post(RevertIconEvent(info))
                }
            }
        }
    }
}
