/*
 * Shows a screen for choosing clock widget colors. Once its view exists, it takes up to three
 * suggested colors from a palette of the root view, fills a six-column grid with single colors and
 * color pairs, and gives the toolbar gradients. Every choice ends in applyColorPair, which posts
 * an update event and then writes both clock color options to the settings store. The fragment
 * joins the event bus at the end of onViewCreated and leaves it in onDestroy; between those calls
 * it saves each option delivered by a SettingUpdatedEvent.
 */
package unnamed

import android.app.Fragment
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.BooleanSettingsOption
import com.brilaro.supadupa.entity.ColorSettingsOption
import kotlinx.android.synthetic.main.fragment_colorpicker.*
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ColorPickerFragment : Fragment() {

    @Inject lateinit var launcher: HomeLauncherCallbacks
    @Inject lateinit var model: SettingsStore

    var listener: CloseListener? = null

    init {
        // Injection runs in init, so launcher and model are already set when any lifecycle
        // callback reads them.
        SupadupaApplication.injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_colorpicker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offer up to three suggested colors taken from the palette of the root view
        WallpaperDrawable(root, false).generatePalette { palette ->

            try {
                // Each suggestion tries its swatches in order. With no light muted swatch, the
                // light vibrant one is used. If both are missing, the value is null and that tile
                // stays hidden.
                val primaryColor = (palette.lightMutedSwatch ?: palette.lightVibrantSwatch)?.rgb
                val primaryColor2 = (palette.darkVibrantSwatch ?: palette.darkMutedSwatch)?.rgb
                val primaryColor3 = palette.dominantSwatch?.rgb

                wColor1.visibility = View.GONE

                val textColor: Int

                // A palette that is not dark gets dark label text and a light status bar. A dark
                // palette gets light text and removes the background of the selected container.
                if (!ContextUtils.isDarkPalette(palette)) {
                    root.setLightStatusBar()
                    textColor = resources.getColor(R.color.clockDarkTextColor)
                } else {
                    textColor = resources.getColor(R.color.clockLightTextColor)
                    selectedColorContainer.setBackgroundDrawable(null)
                }

                suggestedLabel.setTextColor(textColor)

                if (primaryColor != null) {
                    wColor1.setBackgroundColor(primaryColor)
                    wColor1.visibility = View.VISIBLE
                    wColor1.setOnClickListener {
                        applyColor(primaryColor)
                    }
                }

                wColor2.visibility = View.GONE
                if (primaryColor2 != null) {
                    wColor2.setBackgroundColor(primaryColor2)
                    wColor2.visibility = View.VISIBLE
                    wColor2.setOnClickListener {
                        applyColor(primaryColor2)
                    }
                }

                wColor3.visibility = View.GONE
                if (primaryColor3 != null) {
                    // If a dark swatch exists, the third tile becomes a 90-degree gradient from
                    // the dominant color to that swatch and applies both as a pair. Otherwise it
                    // shows the dominant color alone.
                    if (primaryColor2 != null) {
                        GradientBuilder.create().angle(90f).colors(intArrayOf(primaryColor3, primaryColor2)).applyTo(wColor3)
                        wColor3.setOnClickListener {
                            applyColorPair(Pair(primaryColor3, primaryColor2))
                        }
                    } else {
                        wColor3.setBackgroundColor(primaryColor3)
                        wColor3.setOnClickListener {
                            applyColor(primaryColor3)
                        }
                    }
                    wColor3.visibility = View.VISIBLE
                }

                selectedColorContainer.visibility = View.VISIBLE

            } catch (e: Exception) {
                // Any exception while building the suggestions hides the whole suggestion
                // container, so a half-filled row is never shown.
                selectedColorContainer.visibility = View.GONE
            }

            Log.d(getSimpleClassName(), "shit")
        }

        GradientBuilder.create()
                .angle(90f)
                .colors(intArrayOf(resources.getColor(R.color.colorPrimary), resources.getColor(R.color.colorPrimaryDark)))
                .applyTo(root)

        // The toolbar gradient starts at the stored tint value and ends at the theme's dark
        // primary color.
        GradientBuilder.create()
                .angle(90f)
                .colors(intArrayOf(model.getInt(SettingsStore.tintKey), resources.getColor(R.color.colorPrimaryDark)))
                .applyTo(toolbarContainer)

        list.layoutManager = GridLayoutManager(activity, 6)
        // The adapter gets the clock widget section's boolean options and the stored pairs and
        // single colors. Each pick is passed to applyColorPair.
        list.adapter = SettingsAdapter(model.getSectionOptions(R.string.cat_clock_widget, { o -> o is BooleanSettingsOption }), SettingsStore.colorPairs, SettingsStore.colors, { applyColorPair(it) })

        activity.setActionBar(toolbar)

        activity.actionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.actionBar!!.setHomeButtonEnabled(true)
        activity.actionBar!!.title = ""
        toolbarTitle.text = getString(R.string.pref_title_clock)
        toolbar.setNavigationOnClickListener {
            listener?.popFragment()
        }

        // The top inset pads the toolbar wrapper and the clock, and the bottom inset pads the
        // list. This step is skipped when the launcher has no insets.
        if (launcher.insets != null) {
            toolbarWrapper.setPaddingTop(launcher.insets!!.top)
            clock.setPaddingTop(launcher.insets!!.top)
            list.setBottomPadding(launcher.insets!!.bottom)
        }

        // Registration comes last, after every view is set up. It is undone in onDestroy, not in
        // onDestroyView.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    private fun applyColor(c: Int) {
        // A single color becomes a pair with both halves equal, so both clock colors take it.
        applyColorPair(Pair(c, c))
    }

    private fun applyColorPair(colorPair: Pair<Int, Int>) {
        // The event is posted before the options are saved, so subscribers get the pair from the
        // event itself and not from the store.
        EventBusHelper.post(ClockSettingsUpdatedEvent(colorPair))

        // Both lookups are cast to ColorSettingsOption. The cast throws if either key maps to a
        // different option type.
        val primaryColor = model.getOption(SettingsStore.clockColor1Key) as ColorSettingsOption
        val primaryColor2 = model.getOption(SettingsStore.clockColor2Key) as ColorSettingsOption

        primaryColor.value = colorPair.first
        primaryColor2.value = colorPair.second

        model.saveOption(primaryColor)
        model.saveOption(primaryColor2)
    }

    @Subscribe
    fun onSettingUpdatedEvent(e: SettingUpdatedEvent) {
        // Options changed elsewhere arrive here and are saved through the same store this fragment
        // writes to.
        model.saveOption(e.option)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
