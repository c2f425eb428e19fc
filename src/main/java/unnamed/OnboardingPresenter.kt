/*
 * Drives onboarding. When the view is attached, the available icon packs are loaded off the
 * calling thread and handed to the view. The user's chosen theme colors are written to the two
 * clock color settings. A chosen icon pack is applied directly through the icon manager.
 */
package unnamed

import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.ColorSettingsOption
import com.brilaro.supadupa.model.theme.Theme
import com.brilaro.supadupa.theme.IconPack
import rx.Observer
import javax.inject.Inject

class OnboardingPresenter : BasePresenter<OnboardingView>() {
    @Inject
    lateinit var iconPackManager: IconManager

    @Inject
    lateinit var settingsModel: SettingsStore

    init {
        SupadupaApplication.injector.inject(this)
    }

    override fun attachView(view: OnboardingView) {
        this.view = view

        // Errors from this load are ignored, so on failure the view never receives a list.
        runInBackground {
            val iconPacks = iconPackManager.iconPackLoader.getIconPacks()
            // Queried for the current icon pack; the value is not used
            iconPackManager.iconPackStore
            OnboardingPresenterResult(iconPacks)
        }?.subscribe(object : Observer<OnboardingPresenterResult> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(result: OnboardingPresenterResult) {
                // This view is the attachView parameter, not the property, so the result is
                // delivered to the view that was passed in even if it has been detached since.
                view.let {
                    it.onIconPacksLoaded(result.list)
                }

            }
        })
    }

    fun saveColors(colors: Theme) {
        // Both options must be ColorSettingsOption instances, otherwise the cast throws
        // ClassCastException before anything is saved.
        val clockColor1Option = settingsModel.getOption(SettingsStore.clockColor1Key) as ColorSettingsOption
        val clockColor2Option = settingsModel.getOption(SettingsStore.clockColor2Key) as ColorSettingsOption

        clockColor1Option.value = colors.color1
        clockColor2Option.value = colors.color2

        settingsModel.saveOption(clockColor1Option)
        settingsModel.saveOption(clockColor2Option)
    }

    fun applyIconPack(iconPack: IconPack) {
        // Unlike the load in attachView, this call runs on the caller's thread.
        iconPackManager.applyIconPack(iconPack)
    }

    /**
     * Wraps the loaded icon-pack list as the single value emitted by the background load.
     */
    data class OnboardingPresenterResult(val list: List<IconPack>)
}
