/*
 * Shows background and theme settings and saves the user's theme, tint and other setting changes
 * to the settings store. Attaching renders the options plus the available themes and registers for
 * bus events. Tint and setting events re-render the list. Any setting update marks the session as
 * changed, and detaching then reloads the launcher's workspace model once.
 */
package unnamed

import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.ColorSettingsOption
import com.brilaro.supadupa.model.theme.Theme
import com.brilaro.supadupa.model.theme.ThemesModel

import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ThemePickerPresenter : BasePresenter<SettingsView>() {

    @Inject lateinit var settingsModel: SettingsStore
    @Inject lateinit var launcher: HomeLauncherCallbacks

    init {
        SupadupaApplication.injector.inject(this)
    }

    /**
     * Set by any setting event and never cleared, so a single change is enough to trigger the
     * reload on detach.
     */
    private var settingsChanged = false

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        showThemes()
        EventBusHelper.register(this)
    }

    private fun showThemes() {
        // Re-reads the stored options every time, so the view reflects values that were just
        // saved.
        view?.showSettings(settingsModel.getSectionOptions(R.string.cat_background), ThemesModel.INSTANCE.themes)
    }

    override fun detachView(view: SettingsView) {
        super.detachView(view)
        // The reload is deferred until the screen closes, so the workspace is reloaded once rather
        // than on every edit.
        if (settingsChanged) launcher.reloadWorkspaceModel()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onTintUpdatedEvent(e: TintUpdatedEvent) {
        showThemes()
    }

    @Subscribe
    fun onSettingsUpdateEvent(e: SettingUpdatedEvent) {
        // Palette extraction runs only when the auto-tint option changes. Every option is still
        // marked changed and saved.
        if (e.option.prefKey == SettingsStore.autoTintKey) launcher.extractPaletteColors()
        settingsChanged = true
        settingsModel.saveOption(e.option)
        showThemes()
    }

    /**
     * Copies the theme's two colours into the stored colour options. Unlike saveTintColor, it
     * neither re-renders the view nor sets settingsChanged.
     */
    fun saveTheme(it: Theme) {
        // The casts assume these keys hold colour options; any other option type throws
        // ClassCastException.
        val firstColor = settingsModel.getOption(SettingsStore.color1Key) as ColorSettingsOption
        val secondaryColor = settingsModel.getOption(SettingsStore.color2Key) as ColorSettingsOption

        firstColor.value = it.color1
        secondaryColor.value = it.color2

        settingsModel.saveOption(firstColor)
        settingsModel.saveOption(secondaryColor)
    }

    fun saveTintColor(color: Int) {
        val tintColor = settingsModel.getOption(SettingsStore.tintKey) as ColorSettingsOption
        tintColor.value = color
        settingsModel.saveOption(tintColor)
        showThemes()
    }
}
