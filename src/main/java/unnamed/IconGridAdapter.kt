/*
 * Shows a list of SupadupaIcon entries in a grid and reports the tapped entry through callback.
 * The adapter takes its GridLayoutManager from the RecyclerView it is attached to, and
 * createIconHolder uses it for default layout params, so holders can only be created after
 * attachment. Binding loads the icon at the given position, while a click looks up the entry at
 * the holder's current adapter position.
 */
package unnamed

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.supadupa.R
import com.brilaro.supadupa.entity.SupadupaIcon
import com.brilaro.supadupa.ui.view.SupadupaAppIcon

class IconGridAdapter(val icons: MutableList<SupadupaIcon>,
                      val callback: (SupadupaIcon) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView, so reading it before attachment throws; the cast there
     * fails if the RecyclerView uses any other layout manager.
     */
    lateinit var layoutManager: GridLayoutManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createIconHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindIconHolder(holder as IconGridViewHolder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager as GridLayoutManager
    }

    fun bindIconHolder(holder: IconGridViewHolder, position: Int) {
        val icon = icons[position]
        holder.icon.loadIcon(icon)
    }

    override fun getItemCount(): Int {
        return icons.size
    }

    fun createIconHolder(parent: ViewGroup, viewType: Int): IconGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_wallpaper_grid_item, parent,
                false)
        view.layoutParams = layoutManager.generateDefaultLayoutParams()
        return IconGridViewHolder(view as SupadupaAppIcon)
    }

    /**
     * Clears the caller-supplied list in place, so any other code holding the same MutableList
     * sees it emptied too, then redraws the whole grid.
     */
    fun clearIcons() {
        icons.clear()
        notifyDataSetChanged()
    }

    inner class IconGridViewHolder(val icon: SupadupaAppIcon) : RecyclerView.ViewHolder(icon) {
        init {
            icon.setOnClickListener {
                // Ignores clicks that arrive while the item is being removed or before a layout
                // pass has placed it, when there is no valid index into icons.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    callback.invoke(icons[adapterPosition])
                }
            }

        }
    }

}
