/*
 * Renders one settings section as a list whose row kind follows each SettingsSectionOption: a
 * switch for boolean options, an incrementer for int options, a seek bar for float options, and a
 * link row when the option object is null. getItemViewType maps each row to a code,
 * createOptionHolder turns the code into a holder, and every holder's bind first lets OptionHolder
 * decide whether the row takes edits. Edits write the new value into the option object and post a
 * SettingUpdatedEvent. Link rows start HiddenAppsActivity.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.BooleanSettingsOption
import com.brilaro.supadupa.entity.FloatSettingsOption
import com.brilaro.supadupa.entity.IntSettingsOption
import com.brilaro.supadupa.entity.SettingsSectionLink
import com.brilaro.supadupa.entity.SettingsSectionOption
import com.brilaro.supadupa.ui.activity.HiddenAppsActivity
import com.brilaro.supadupa.ui.view.PolkaIncrementerView
import com.xw.repo.BubbleSeekBar
import javax.inject.Inject

/**
 * section is compared with the string resource R.string.cat_all_apps, so a section is identified
 * by that resource id.
 */
class SectionOptionsAdapter(val withHeader : Boolean, val section: Int, val options : List<SettingsSectionOption>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var dataSource : HomeLauncherCallbacks
    init {
        SupadupaApplication.injector.inject(this);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createOptionHolder(parent!!, viewType)
    }

    override fun onBindViewHolder(held: RecyclerView.ViewHolder, pos: Int) {
        bindOption(held as OptionHolder, pos)
    }

    override fun getItemCount() : Int {
        return options.size
    }

    /**
     * Codes are 0 for boolean, 1 for int, 2 for float and 3 for a row with no option object. Any
     * other option class gives -1, which createOptionHolder handles like a float row.
     */
    override fun getItemViewType(position: Int): Int {
        val option = options.get(position)
        return if (option.option != null) when {
            option.option is BooleanSettingsOption -> 0
            option.option is FloatSettingsOption -> 2
            option.option is IntSettingsOption -> 1
            else -> -1
        } else 3
    }

    fun createOptionHolder(parent: ViewGroup, viewType: Int) : OptionHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_settings_boolean, parent, false)
                BooleanHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_settings_link, parent, false)
                LinkHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_settings_float, parent, false)
                FloatHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_settings_int, parent, false)
                IntHolder(view)
            }
            else -> {
                // Unknown codes, such as -1 from getItemViewType, get the float layout and a
                // FloatHolder.
                val view = inflater.inflate(R.layout.item_settings_float, parent, false)
                FloatHolder(view)
            }
        }
    }

    fun bindOption(held : OptionHolder, pos : Int) {
        val option = options.get(pos)
        held.bind(option)
    }

    /**
     * Returns the value of the option whose prefKey is workspaceRowsKey, and false when this
     * section has no such option. Link rows have a null option and are skipped by the safe call.
     * The matching option must be a BooleanSettingsOption, or the cast throws. Every bind calls
     * this, so each bind scans the whole list.
     */
    fun isDefaultOptionOn(): Boolean {
        for (opt in options) {
            if (opt.option?.prefKey == SettingsStore.workspaceRowsKey) {
                return (opt.option as BooleanSettingsOption).value
            }
        }
        return false
    }

    /**
     * Base holder that records whether its row accepts edits. BooleanHolder checks isInteractive()
     * after super.bind before it attaches listeners.
     */
    abstract inner class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var interactive: Boolean = false

        init {
            interactive = true
        }

        protected fun isInteractive(): Boolean {
            return interactive
        }

        open fun bind(opt: SettingsSectionOption) {
            // Holders are recycled, so every bind must set the enabled state again. Only these
            // three keys are disabled, and only when section is the all-apps section and the
            // workspace-rows option is on.
            if (section == R.string.cat_all_apps && isDefaultOptionOn() && opt.option != null && listOf(SettingsStore.useWorkspaceGridSettingsKey, SettingsStore.workspaceShowLabelsKey, SettingsStore.allAppsIconSizeKey).contains(opt.option!!.prefKey)) {
                itemView.disable()
                interactive = false
            } else {
                itemView.enable()
                interactive = true
            }
        }
    }

    companion object {
    }

    inner class BooleanHolder(itemView: View) : OptionHolder(itemView) {

        override fun bind(opt: SettingsSectionOption) {
            super.bind(opt)
            val bo = opt.option as BooleanSettingsOption
            itemView.findViewById<Switch>(R.id.settingsToggle).setText(bo.label)
            // Setting isChecked from code does not perform a click, so binding does not fire the
            // click listener and posts no event.
            itemView.findViewById<Switch>(R.id.settingsToggle).isChecked = bo.value

            // A row that is not interactive gets no new listeners in this bind.
            if (!isInteractive()) {
                return
            }

            // On release the switch has not handled the touch yet, so its state is read in a posted runnable
            itemView.findViewById<Switch>(R.id.settingsToggle).setOnTouchListener { view : View, event ->
                if (event.action == MotionEvent.ACTION_UP){
                    view.post {
                        if (bo.value != itemView.findViewById<Switch>(R.id.settingsToggle).isChecked) {
                            bo.value = itemView.findViewById<Switch>(R.id.settingsToggle).isChecked
                            EventBusHelper.post(SettingUpdatedEvent(bo))
                        }
                    }
                }
                // Returning false lets the switch still handle the touch and toggle. Whichever
                // path sees the new checked state first posts the event, and the other then finds
                // the value already matching.
                false
            }

            // This handles toggles that come as a click without passing through the touch path,
            // such as a click performed through accessibility.
            itemView.findViewById<Switch>(R.id.settingsToggle).setOnClickListener { view : View ->
                if (bo.value != itemView.findViewById<Switch>(R.id.settingsToggle).isChecked) {
                    bo.value = itemView.findViewById<Switch>(R.id.settingsToggle).isChecked
                    EventBusHelper.post(SettingUpdatedEvent(bo))
                }
            }
        }
    }

    inner class LinkHolder(itemView: View) : OptionHolder(itemView) {

        init {
            if (withHeader) {

            }
            // The listener is set once in init and reads the option through adapterPosition at
            // click time. Links other than HIDDEN_APPS and BANNED_SUGGESTIONS do nothing when
            // clicked.
            itemView.setOnClickListener {
                if (adapterPosition != -1) {
                    val option = options.get(adapterPosition)
                    if (option.link == SettingsSectionLink.HIDDEN_APPS) {
                        HiddenAppsActivity.start(itemView.context, ListTypeView.AppListType.HIDDEN_APPS)
                    } else if (option.link == SettingsSectionLink.BANNED_SUGGESTIONS) {
                        HiddenAppsActivity.start(itemView.context,
                                ListTypeView.AppListType.SUGGESTION_APPS)
                    }
                }
            }
        }

        override fun bind(opt: SettingsSectionOption) {
            super.bind(opt)
            // A link row must have a non-null link, and sectionLinkOptions must hold an entry for
            // it. Both are asserted with !!.
            val linkData = SettingsStore.sectionLinkOptions.get(opt.link!!)!!
            itemView.findViewById<TextView>(R.id.optionTitle).setText(linkData.title)
            // Only a positive count fills the description format. For example, count 3 gives
            // getString(description, 3). A zero, negative or null count shows the empty text,
            // which must then be non-null.
            if (opt.count != null){
                if (opt.count!! > 0) {
                    itemView.findViewById<TextView>(R.id.optionDescription).text = itemView.context.getString(linkData.description!!,
                            opt.count)
                } else {
                    itemView.findViewById<TextView>(R.id.optionDescription).setText(linkData.empty!!)
                }
            } else {
                itemView.findViewById<TextView>(R.id.optionDescription).setText(linkData.empty!!)
            }

        }
    }

    inner class IntHolder(itemView: View) : OptionHolder(itemView) {

        init {
            if (withHeader) {

            }
        }

        override fun bind(opt: SettingsSectionOption) {
            super.bind(opt)
            val io = opt.option as IntSettingsOption
            itemView.findViewById<TextView>(R.id.intOptionlabel).setText(io.label)
            // io.options must hold Ints in its first two slots, or the casts throw. Each change
            // from the incrementer writes the new value into io and posts an update.
            itemView.findViewById<PolkaIncrementerView>(R.id.intOptionValue)
                    .setup(io.options[0] as Int, io.options[1] as Int, io.value) {
                        io.value = it
                        EventBusHelper.post(SettingUpdatedEvent(io))
                    }
        }

    }

    inner class FloatHolder(itemView: View) : OptionHolder(itemView) {

        init {
            if (withHeader) {

            }
        }

        override fun bind(opt: SettingsSectionOption) {
            super.bind(opt)
            // The listener is cleared before the bar is reconfigured, so setting this row's
            // progress cannot reach the listener of the row this holder showed before.
            itemView.findViewById<BubbleSeekBar>(R.id.floatOptionValue).setOnProgressChangedListener(null)
            val fo = opt.option as FloatSettingsOption
            itemView.findViewById<TextView>(R.id.floatOptionlabel).setText(fo.label)
            // options[0] and options[1] are the bar's min and max and must be Floats. For example,
            // options [0.5, 2.0] with value 1.0 puts the thumb a third of the way along.
            itemView.findViewById<BubbleSeekBar>(R.id.floatOptionValue).configBuilder
                    .min(fo.options[0] as Float)
                    .max(fo.options[1] as Float)
                    .progress(fo.value)
                    .build()
            itemView.findViewById<BubbleSeekBar>(R.id.floatOptionValue).setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                    // The option is looked up by adapterPosition instead of captured from fo, and
                    // changes are ignored while the position is -1. Each reported progress change
                    // writes progressFloat into the option and posts an event, so a drag posts one
                    // event per change.
                    if (adapterPosition != -1) {
                        val option = options.get(adapterPosition)
                        (option.option as FloatSettingsOption).value = progressFloat
                        EventBusHelper.post(SettingUpdatedEvent(option.option))
                    }
                }

                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                }

                override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                }
            })

        }
    }

}
