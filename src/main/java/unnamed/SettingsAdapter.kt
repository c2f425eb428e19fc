/*
 * Builds one grid-backed list of settings rows. The rows are boolean option toggles, then a header
 * and gradient swatches, then a second header and solid color swatches. The constructor flattens
 * the three input lists into typed Item records in that fixed order. getItemViewType reports each
 * record's type, onCreateViewHolder receives that type and picks a holder, and onBindViewHolder
 * passes the record to the holder's bind. Headers and toggles span the full grid row, and swatches
 * fill one square cell each. Tapping a swatch sends a color pair to callback, and flipping a
 * toggle updates the option and posts a SettingUpdatedEvent.
 */
package unnamed

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.main.item_settings_boolean.view.*

import com.brilaro.supadupa.R
import com.brilaro.supadupa.entity.BooleanSettingsOption
import com.brilaro.supadupa.entity.SettingsOption

class SettingsAdapter(options: List<SettingsOption>,
                      gradients: List<Pair<Int, Int>>,
                      colors: List<Int>,
                      val callback: ((Pair<Int, Int>) -> Unit)?
                      ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerType = 0
    private val gradientType = 1
    private val colorType = 2
    private val titleType = 3
    private val items = mutableListOf<Item>()
    /**
     * Assigned in onAttachedToRecyclerView and read by resizeToSpan in every swatch holder.
     * Holders must therefore be created only after the adapter is attached to a RecyclerView whose
     * layout manager is a GridLayoutManager, or the cast or the lateinit read throws.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Insertion order fixes every position. For example, 2 options, 3 gradients and 4 colors give
     * toggles at 0–1, a header at 2, gradients at 3–5, a header at 6 and colors at 7–10, which is
     * 11 items.
     */
    init {
        options.forEach { option ->
            items.add(Item(type = titleType, option = option))
        }

        items.add(Item(type = headerType, title = R.string.gradients))
        gradients.forEach { gradient ->
            items.add(Item(type = gradientType, gradient = gradient))
        }
        items.add(Item(type = headerType, title = R.string.flat_colors))
        colors.forEach {
            items.add(Item(type = colorType, color = it))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseHolder, position)
    }

    /**
     * The second argument carries the view type from getItemViewType, not an adapter position, and
     * createHolder switches on it.
     */
    override fun onCreateViewHolder(group: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return createHolder(group, position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 4, a header or toggle row takes all 4 spans and each swatch takes 1,
            // so swatches sit four to a row.
            override fun getSpanSize(position: Int): Int = if (getItemViewType(position) == headerType || getItemViewType(position) == titleType) {
                layoutManager.spanCount
            } else {
                1
            }
        }
    }

    fun bindItem(holder: BaseHolder, position: Int) {
        holder.bind(items[position])
    }

    fun createHolder(parent: ViewGroup,
                     position: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The else branch serves colorType, which reuses the gradient swatch layout.
        return when (position) {
            headerType -> {
                TitleHolder(inflater.inflate(R.layout.item_title, parent, false) as TextView)
            }
            gradientType -> {
                GradientHolder(inflater.inflate(R.layout.item_clickable_gradient, parent, false))
            }
            titleType -> {
                BooleanHolder(inflater.inflate(R.layout.item_settings_boolean, parent, false))
            }
            else -> {
                ColorHolder(inflater.inflate(R.layout.item_clickable_gradient, parent, false))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class TitleHolder(private val textView: TextView) : BaseHolder(textView) {
        init {
            textView.setTextColor(textView.context.resources.getColor(R.color.bittersweet))
        }

        override fun bind(item: Item) {
            textView.setText(item.title)
        }
    }

    inner class BooleanHolder(itemView: View) : BaseHolder(itemView) {
        override fun bind(item: Item) {
            // Every option passed to the constructor must be a BooleanSettingsOption, or this cast
            // throws while binding.
            val boolOption = item.option as BooleanSettingsOption
            itemView.settingsToggle.setText(boolOption.label)
            itemView.settingsToggle.isChecked = boolOption.value

            // Returning false leaves the event unconsumed, so the switch still toggles. Whichever
            // path sees the new checked state first posts the event, and the other then finds the
            // value already matching.
            itemView.settingsToggle.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // The switch has not toggled yet on ACTION_UP, so its state is read after it handles the event
                    view.post {
                        if (boolOption.value != itemView.settingsToggle.isChecked) {
                            boolOption.value = itemView.settingsToggle.isChecked
                            EventBusHelper.post(SettingUpdatedEvent(boolOption))
                        }
                    }
                }
                false
            }

            itemView.settingsToggle.setOnClickListener {
                if (boolOption.value != itemView.settingsToggle.isChecked) {
                    boolOption.value = itemView.settingsToggle.isChecked
                    EventBusHelper.post(SettingUpdatedEvent(boolOption))
                }
            }
        }
    }

    inner class GradientHolder(view: View)
        : BaseHolder(view) {
        private val gradientView = view.findViewById<ImageView>(R.id.gradient)
        private val clickView: View = view.findViewById(R.id.click)

        init {
            clickView.setOnClickListener {
                // adapterPosition is -1 while the holder has no current position, and reading
                // items[-1] would throw.
                if (adapterPosition != -1) {
                    // The listener is attached once per holder in init, so it reads the item at
                    // click time through adapterPosition rather than capturing one item, which
                    // stays correct after recycling.
                    callback?.invoke(items[adapterPosition].gradient!!)
                }
            }
            resizeToSpan()
        }

        override fun bind(item: Item) {
            val (start, end) = item.gradient!!

            GradientBuilder.create()
                    .angle(90f)
                    .colors(intArrayOf(start, end))
                    .applyTo(gradientView)

        }
    }

    inner class ColorHolder(view: View)
        : BaseHolder(view) {
        private val gradientView = view.findViewById<ImageView>(R.id.gradient)
        private val clickView: View = view.findViewById(R.id.click)

        init {
            clickView.setOnClickListener {
                if (adapterPosition != -1) {
                    // A flat color is sent as a pair with equal start and end, so the callback
                    // receives the same shape as for a gradient, e.g. c becomes (c, c).
                    callback?.invoke(Pair(items[adapterPosition].color, items[adapterPosition].color))
                }
            }
            resizeToSpan()
        }

        override fun bind(item: Item) {
            val color = item.color

            GradientBuilder.create()
                    .angle(90f)
                    .colors(intArrayOf(color, color))
                    .applyTo(gradientView)
        }
    }

    abstract inner class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun resizeToSpan() {
            // Integer division of the grid width. For example, width 1080 with spanCount 4 gives
            // square cells of 270 pixels. The width is read when the holder is created, so a width
            // of 0 gives 0-pixel cells.
            val spanSize: Int = layoutManager.width / layoutManager.spanCount
            itemView.layoutParams = layoutManager.generateDefaultLayoutParams()
            itemView.layoutParams.apply {
                width = spanSize
                height = spanSize
            }
            // Reassigning the mutated params goes through setLayoutParams, so the view requests a
            // new layout with the new size.
            itemView.layoutParams = itemView.layoutParams
        }

        abstract fun bind(item: Item)
    }

    /**
     * One record shape serves all four row types. Only the field matching type is set, and the
     * rest keep null or -1, so the gradient bind and click code rely on gradient being present for
     * gradient rows.
     */
    data class Item(val type: Int,
                    val gradient: Pair<Int, Int>? = null,
                    val color: Int = -1,
                    val title: Int = -1,
            val option: SettingsOption? = null)
}
