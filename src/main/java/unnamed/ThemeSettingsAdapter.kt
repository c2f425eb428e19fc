/*
 * Shows settings in a grid: switch rows and color rows come first, then a themes header, then one
 * square tile per theme. The init block flattens options and themes into items, and each item's
 * type picks the holder in createHolder and the span width in the lookup installed when the
 * adapter is attached to a RecyclerView. Holders attached to the window are tracked in
 * boundHolders, so a theme tap can refresh every visible selection mark. Switch changes are
 * written back into the option and posted as a SettingUpdatedEvent, while theme and color taps go
 * to the callbacks.
 */
package unnamed

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.BooleanSettingsOption
import com.brilaro.supadupa.entity.ColorSettingsOption
import com.brilaro.supadupa.entity.SettingsOption
import com.brilaro.supadupa.model.theme.Theme

import javax.inject.Inject

class ThemeSettingsAdapter(
        val options: List<SettingsOption>,
        themes: List<Theme>,
        val themeCallback: ((Theme) -> Unit)?,
        val colorCallback: ((Int) -> Unit)?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes stored in SettingsItem.type; createHolder treats any code other than 0, 1
     * and 3 as a switch row.
     */
    private val headerType = 0
    private val themeType = 1
    private val booleanType = 2
    private val colorType = 3

    /**
     * Set by the injector call at the top of init; settingsModel supplies the stored colors that
     * decide which theme tile is marked as selected.
     */
    @Inject lateinit var settingsModel: SettingsStore
    @Inject lateinit var preferences: HomeLauncherCallbacks

    /**
     * The flat list behind every position; it is only filled in init, so positions stay fixed for
     * the adapter's life.
     */
    private val items: MutableList<SettingsItem> = mutableListOf()

    /**
     * Holders currently attached to the window, added by attachHolder and removed by detachHolder.
     */
    private val boundHolders = mutableListOf<BaseViewHolder>()

    init {
        SupadupaApplication.injector.inject(this)

        // An option that is neither a BooleanSettingsOption nor a ColorSettingsOption gets no row.
        // Options keep their order, so with two boolean options and one color option the header
        // lands at position 3 and the themes start at 4.
        options.forEach {
            if(it is BooleanSettingsOption) {
                items+=SettingsItem(type = booleanType, option = it)
            }
            if (it is ColorSettingsOption) {
                items+=SettingsItem(type = colorType, option = it)
            }
        }
        items+=SettingsItem(
                type = headerType,
                title = R.string.categoryTitle_themes)
        themes.forEach {
            items+=SettingsItem(
                    type = themeType,
                    theme =  it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseViewHolder)
    }

    /**
     * One grid cell; type decides which of theme, title or option is used, and title is a string
     * resource id, left at -1 when unused.
     */
    data class SettingsItem(
            val type: Int,
            val theme: Theme? = null,
            val title: Int = -1,
            val option: SettingsOption? = null)


    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var visible = true
        protected fun isVisible() = visible
        open fun bind(item: SettingsItem) {
            // Reset on every bind, so a recycled holder does not keep a disabled state from its
            // previous item.
            visible = true
            // The tint row is disabled when auto tint is on or tint is off, the auto tint row when
            // tint is off, and the mode2 row when auto mode2 is on; other keys, and items with no
            // option, stay enabled.
            with(item.option?.prefKey) {
                when(this) {
                    SettingsStore.tintKey -> {
                        if(isAutoTintEnabled() || !isTintEnabled()) {
                            visible = false
                        }
                    }
                    SettingsStore.autoTintKey -> {
                        if(!isTintEnabled()) {
                            visible = false
                        }
                    }
                    SettingsStore.mode2Key ->
                        if (isAutoMode2Enabled()) {
                            visible = false
                        }
                }
            }

            if (visible) {
                itemView.enable()
            } else {
                itemView.disable()
            }
        }
        /**
         * Makes the item a square one span wide; a 1080-pixel grid with spanCount 3 gives 360 by
         * 360. Assigning layoutParams again at the end makes the view pick up the changed size. It
         * reads layoutManager, so it only works after onAttachedToRecyclerView.
         */
        fun updateLayoutParams() {
            val width = layoutManager.width / layoutManager.spanCount
            itemView.layoutParams = layoutManager.generateDefaultLayoutParams()
            itemView.layoutParams.width = width
            itemView.layoutParams.height = width
            itemView.layoutParams = itemView.layoutParams
        }
    }

    inner class ColorViewHolder(private val view: View) : BaseViewHolder(view) {

        private val titleView: TextView = view.findViewById(R.id.title)
        private val swatch: ImageView = view.findViewById(R.id.color)

        init {
            // Reads the option from items when clicked, not from the bound item, and ignores
            // clicks while the holder has no adapter position (-1).
            swatch.setOnClickListener {
                if (adapterPosition != -1) {
                    val option = items[adapterPosition].option as ColorSettingsOption
                    colorCallback?.invoke(option.value)
                }
            }
        }

        override fun bind(item: SettingsItem) {
            super.bind(item)
            val option = item.option as ColorSettingsOption
            titleView.setText(option.label)
            val value = option.value
            // Both gradient stops get the same color, so the swatch is drawn as a flat fill of the
            // option's value.
            GradientBuilder
                    .create()
                    .angle(90f)
                    .colors(intArrayOf(value, value))
                    .applyTo(swatch)
        }
    }

    inner class SwitchViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(item: SettingsItem) {
            super.bind(item)
            val booleanOption = item.option as BooleanSettingsOption
            itemView.findViewById<Switch>(R.id.settingsToggle).setText(booleanOption.label)
            itemView.findViewById<Switch>(R.id.settingsToggle).isChecked = booleanOption.value

            // Rows disabled by the base bind stop here, before any listener is attached.
            if (!isVisible()) {
                return
            }

            // On ACTION_UP the switch has not handled the touch yet, so isChecked is read in a
            // posted runnable once it has. Returning false lets the Switch still handle the touch.
            itemView.findViewById<Switch>(R.id.settingsToggle).setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(view: View?, ev: MotionEvent?): Boolean {
                    when(ev!!.action) {
                        MotionEvent.ACTION_UP -> {
                            itemView.post {
                                if(booleanOption.value != itemView.findViewById<Switch>(R.id.settingsToggle).isChecked) {
                                    booleanOption.value = itemView.findViewById<Switch>(R.id.settingsToggle).isChecked
                                    EventBusHelper.post(SettingUpdatedEvent(booleanOption))
                                }
                            }
                        }
                    }
                    return false
                }
            })
            // The equality check means that, of this listener and the posted touch runnable,
            // whichever runs second finds the value already updated and posts nothing.
            itemView.findViewById<Switch>(R.id.settingsToggle).setOnClickListener {
                if(booleanOption.value != itemView.findViewById<Switch>(R.id.settingsToggle).isChecked) {
                    booleanOption.value = itemView.findViewById<Switch>(R.id.settingsToggle).isChecked
                    EventBusHelper.post(SettingUpdatedEvent(booleanOption))
                }
            }
        }
    }

    inner class TitleViewHolder(private val view: TextView) : BaseViewHolder(view) {
        /**
         * Skips super.bind; a header has no option, so there is nothing to disable.
         */
        override fun bind(item: SettingsItem) {
            with(view) {
                setText(item.title)
            }
        }
    }

    inner class ThemeViewHolder(view: View) : BaseViewHolder(view) {

        private val gradientView: ImageView = view.findViewById(R.id.gradient)
        private val clickView: View = view.findViewById(R.id.click)
        private val selectionMark: ImageView = view.findViewById(R.id.selectionMark)

        /**
         * Reads items at call time and returns null when the holder has no adapter position.
         */
        fun getTheme(): Theme? {
            if (adapterPosition == -1) {
                return null
            }
            return items[adapterPosition].theme
        }

        fun getSelectionMark() : ImageView {
            return selectionMark
        }

        /**
         * A theme counts as current when both of its colors match the stored color1 and color2
         * settings.
         */
        fun isCurrentTheme(): Boolean {
            if (adapterPosition == -1) {
                return false
            }
            val theme = items[adapterPosition].theme!!
            return theme.color1 == settingsModel.getInt(SettingsStore.color1Key) &&
                        theme.color2 == settingsModel.getInt(SettingsStore.color2Key)
        }
        init {
            // Calls themeCallback first, then refreshes all attached theme tiles, so the marks
            // follow whatever colors the callback stored.
            clickView.setOnClickListener {
                if (adapterPosition != -1) {
                    themeCallback?.invoke(items[adapterPosition].theme!!)
                }
                refreshThemeHolders()
            }
            // Sizing happens once, at creation, so layoutManager must already be set.
            updateLayoutParams()
        }
        override fun bind(item: SettingsItem) {
            super.bind(item)
            val theme = item.theme!!
            val currentTheme = theme.color1 == settingsModel.getInt(SettingsStore.color1Key) &&
                    theme.color2 == settingsModel.getInt(SettingsStore.color2Key)
            // The mark is tinted with the theme's contrast text color so that it contrasts with
            // the gradient behind it.
            selectionMark.visibility = if (currentTheme) View.VISIBLE else View.GONE
            selectionMark.tintDrawable(theme.getContrastTextColor())
            GradientBuilder
                    .create()
                    .angle(90f)
                    .colors(intArrayOf(theme.color1, theme.color2))
                    .applyTo(gradientView)
        }
    }

    /**
     * Must be set before any ThemeViewHolder is created, because updateLayoutParams reads it.
     */
    private lateinit var layoutManager: GridLayoutManager

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager as GridLayoutManager
        // Header, switch and color rows take the full width; each theme tile takes one span, so
        // with spanCount 3 three tiles share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getItemViewType(position)) {
                    headerType, booleanType, colorType -> layoutManager.spanCount
                    else -> 1
                }
            }
        }
    }

    /**
     * Records attached holders so refreshThemeHolders can update tiles without rebinding them.
     */
    fun attachHolder(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        boundHolders+=holder
    }

    fun detachHolder(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        boundHolders-=holder
    }

    fun bindItem(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Any view type other than header, theme and color, including booleanType, inflates a switch
     * row.
     */
    fun createHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            headerType -> TitleViewHolder(inflater.inflate(R.layout.item_title, parent, false) as TextView)
            themeType -> ThemeViewHolder(inflater.inflate(R.layout.settings_theme_tile, parent, false))
            colorType -> ColorViewHolder(inflater.inflate(R.layout.settings_color_row,parent,false))
            else -> SwitchViewHolder(inflater.inflate(R.layout.item_boolean_option, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each of these lookups returns the value of the first option with the matching key, or false
     * when no option has it; a matching option that is not a BooleanSettingsOption throws
     * ClassCastException.
     */
    private fun isAutoTintEnabled(): Boolean {
        options.forEach {
            if (it.prefKey == SettingsStore.autoTintKey){
                return (it as BooleanSettingsOption).value
            }
        }
        return false
    }

    private fun isAutoMode2Enabled() : Boolean {
        options.forEach {
            if (it.prefKey == SettingsStore.autoMode2Key) {
                return (it as BooleanSettingsOption).value
            }
        }
        return false
    }

    private fun isTintEnabled(): Boolean {
        options.forEach {
            if (it.prefKey == SettingsStore.useTintKey) {
                return (it as BooleanSettingsOption).value
            }
        }
        return false
    }

    /**
     * Updates the marks on attached tiles without rebinding them. The tint is set only on the
     * current tile, and the visibility change is posted, so it is computed from the settings as
     * they are when the runnable runs.
     */
    private fun refreshThemeHolders() {
        boundHolders.forEach {
            if (it is ThemeViewHolder) {
                val theme = it.getTheme()
                if (theme != null) {
                    if (it.isCurrentTheme()) {
                        val contrastTextColor = theme.getContrastTextColor()
                        it.getSelectionMark().tintDrawable(contrastTextColor)
                    }
                    it.getSelectionMark().post {
                        it.getSelectionMark().visibility = if (it.isCurrentTheme()) {
                            View.VISIBLE
                        } else View.GONE
                    }
                }
            }
        }
    }
}
