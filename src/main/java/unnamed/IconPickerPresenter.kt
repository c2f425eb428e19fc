/*
 * Drives the icon-picker screen: on attach it shows the app being edited, then loads icon packs
 * and icons matching the app's title off the main thread, and feeds each result to the view
 * through its own subscriber. While attached it listens on the event bus for picked or updated
 * icons and shows them. Saving stores the icon for a component name and asks the view to refresh.
 * attachView must come before detachView, which clears the view and unregisters from the bus.
 */
package unnamed

import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppState
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SupadupaIcon

import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class IconPickerPresenter : BasePresenter<IconPickerView>() {
    @Inject lateinit var iconPackManager: IconManager
    @Inject lateinit var launcher: HomeLauncherCallbacks

    init {
        SupadupaApplication.injector.inject(this)
    }

    override fun attachView(view: IconPickerView) {
        this.view = view
        // Falls back to 0 columns when the launcher state has not been created yet.
        val numColumns = LauncherAppState.getInstanceNoCreate()?.invariantDeviceProfile?.numColumns ?: 0
        val componentName: String = view.appComponentName
        val app: AppInfo? = launcher.findAppByComponent(componentName)

        view.showAppInfo(app, numColumns)

        //get icon packs
        view.showLoading()
        // Both loads run in parallel. Each calls showLoading first, and each subscriber hides
        // loading when its own result or error arrives.
        runInBackground { iconPackManager.iconPackLoader.getIconPacks() }
                .subscribe(IconPacksSubscriber(view))
        //get and show icons
        view.showLoading()
        // The app's lowercased title is the search query, so the picker opens with icons that
        // match the app's name.
        runInBackground { iconPackManager.searchIcons(app!!.title.toString().toLowerCase()) }
                .subscribe(IconsSubscriber(view))

        EventBusHelper.register(this)
    }

    @Subscribe
    fun onIconPickedEvent(e: IconPickedEvent) {
        // A picked icon is identified only by its pack's package and drawable name.
        val icon = SupadupaIcon(e.iconPackPackage, e.drawableName)
        view?.showIcon(icon)
    }

    @Subscribe
    fun onUpdateIconEvent(e: UpdateIconEvent) {
        view?.showIcon(e.icon)
    }

    fun saveIcon(componentName: String, icon: SupadupaIcon) {
        iconPackManager.putIcon(componentName, icon)
        view?.refresh()
    }

    override fun detachView(view: IconPickerView) {
        this.view = null
        EventBusHelper.unregister(this)
    }
}
