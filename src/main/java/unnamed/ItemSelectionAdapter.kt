/*
 * Lists items of type T as selectable cells. IconPack items get the icon pack layout, and anything
 * else is drawn as a Theme with a two-color gradient circle and a title. Each position plays a
 * grow-and-fade-in reveal only on its first bind, tracked by one flag per item. Holders register
 * themselves while attached to the window. A click fades out every other visible cell, shrinks the
 * clicked one, and hands the clicked item to clickCallback.
 */
package unnamed

import com.brilaro.supadupa.R
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilaro.supadupa.model.theme.Theme
import com.brilaro.supadupa.theme.IconPack
import com.brilaro.supadupa.ui.view.CircleView

class ItemSelectionAdapter<T>(val items: List<T>, val clickCallback: (T) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val iconPackViewType = 0
    private val themeViewType = 1

    /**
     * One flag per item index, filled with false in init from the items list as given at
     * construction. bind sets a flag to true so the reveal animation plays only once per position.
     */
    private val selectedFlags: ArrayList<Boolean>
    /**
     * Holders currently attached to the window, kept by onViewAttachedToWindow and
     * onViewDetachedFromWindow. The click handler fades every entry except the clicked one.
     */
    private val holders: ArrayList<SelectableViewHolder>

    private object EmptyRunnable : Runnable {
        override fun run() {}
    }

    init {
        selectedFlags = ArrayList()
        holders = ArrayList()
        for (ignore in items) {
            selectedFlags.add(false)
        }
    }

    fun addHolder(holder: SelectableViewHolder) {
        holders.add(holder)
    }

    fun removeHolder(holder: SelectableViewHolder) {
        holders.remove(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: SelectableViewHolder
        // Only themeViewType gets the theme layout. Every other view type, here iconPackViewType,
        // falls back to the icon pack layout.
        if (viewType == themeViewType) {
            val view1 = inflater.inflate(R.layout.item_select_theme, parent, false)
            holder = ThemeViewHolder(view1)
        } else {
            val view2 = inflater.inflate(R.layout.item_select_icon_pack, parent, false)
            holder = IconPackViewHolder(view2)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ItemSelectionAdapter<T>.SelectableViewHolder).bind(items[position])

    override fun getItemCount() = items.size

    /**
     * Any item that is not an IconPack gets the theme view type, so ThemeViewHolder casts it to
     * Theme. Items must therefore be IconPack or Theme.
     */
    override fun getItemViewType(position: Int) = if (items[position] is IconPack) iconPackViewType else themeViewType

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        addHolder(holder as ItemSelectionAdapter<T>.SelectableViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        removeHolder(holder as ItemSelectionAdapter<T>.SelectableViewHolder)
    }

    inner class ThemeViewHolder(itemView: View) : ItemSelectionAdapter<T>.SelectableViewHolder(itemView) {
        override fun bind(model: T) {
            super.bind(model)
            val theme = model as Theme
            val colors = intArrayOf(theme.color1, theme.color2)
            val gradient = GradientBuilder.create().angle(90f).colors(colors)
            val iconContainer = itemView.findViewById(SDResourceIds.ViewIds.colorIcon) as CircleView
            gradient.applyTo(iconContainer)
            val colorName = itemView.findViewById(SDResourceIds.ViewIds.colorName) as TextView
            colorName.text = theme.title
        }
    }

    inner class IconPackViewHolder(itemView: View) : ItemSelectionAdapter<T>.SelectableViewHolder(itemView) {
        override fun bind(model: T) {
            super.bind(model)
            val iconPack = model as IconPack
            val iconIcon = itemView.findViewById(SDResourceIds.ViewIds.iconPackIcon) as AppCompatImageView
            iconIcon.setImageDrawable(iconPack.icon)
            val iconName = itemView.findViewById(SDResourceIds.ViewIds.iconPackName) as TextView
            iconName.text = iconPack.name
        }
    }

    abstract inner class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Walks the adapter's attached set, so cells scrolled off screen are not
                    // faded.
                    for (holder in holders) {
                        if (holder !== this@SelectableViewHolder) {
                            AnimatorBuilder.animate(holder.itemView)
                                    .alpha(0f)
                                    .start()
                        }
                    }

                    AnimatorBuilder.animate(this@SelectableViewHolder.itemView)
                            .scale(0f)
                            .alpha(0f)
                            .start()

                    // The callback runs right after the animations start, not when they end. It
                    // receives the item at the holder's current adapter position.
                    clickCallback.invoke(items[adapterPosition])
                }
            })
        }

        // Plays the reveal animation the first time each position is bound.
        open fun bind(model: T) {
            if (!selectedFlags[adapterPosition]) {
                // Starts the view invisible and at zero scale so the animation below grows it to
                // full size. Positions already flagged skip this and keep their current alpha and
                // scale.
                itemView.alpha = 0f
                itemView.scaleX = 0f
                itemView.scaleY = 0f

                // Setting the flag before the animation starts means a rebind of the same position
                // while it runs does not restart it.
                selectedFlags[adapterPosition] = true
                AnimatorBuilder.animate(itemView)
                        .scale(1f)
                        .alpha(1f)
                        .withEndAction(EmptyRunnable)
                        .start()
            }
        }
    }
}
