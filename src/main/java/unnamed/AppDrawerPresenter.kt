/*
 * Lists the installed apps for an icon-pack drawer and lets the user apply, reset or revert icon
 * packs. Attaching the view subscribes this presenter to the event bus and starts loadApps, and
 * detaching reverses both and empties the drawable cache. loadApps fetches the icon packs off the
 * calling thread, drops every app whose package belongs to one of those packs, sorts the rest by
 * the injected comparator and passes both lists to the view. Setting or resetting a pack first
 * empties the cache and then reloads the list, so icons are drawn again.
 */
package unnamed

import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppState
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.theme.IconPack
import org.greenrobot.eventbus.Subscribe
import rx.Observer
import java.util.ArrayList
import javax.inject.Inject

class AppDrawerPresenter : BasePresenter<AppDrawerView>() {
    @Inject
    lateinit var iconLoader: HomeLauncherCallbacks

    @Inject
    lateinit var iconPackManager: IconManager

    @Inject
    lateinit var cache: DrawableCache

    @Inject
    lateinit var appNameComparator: AppIconManager

    init {
        SupadupaApplication.injector.inject(this)
    }

    override fun attachView(view: AppDrawerView) {
        this.view = view
        EventBusHelper.register(this@AppDrawerPresenter)
        // The view is stored before loading starts, so the loading callbacks can reach it.
        loadApps()
    }

    fun getIconPackInfo(): IconPackStore? = iconPackManager.iconPackStore

    override fun detachView(view: AppDrawerView) {
        this@AppDrawerPresenter.view = null
        EventBusHelper.unregister(this@AppDrawerPresenter)
        // Cached drawables are dropped on detach, so a later attach draws them again.
        cache.evictAll()
    }

    fun loadApps() {
        view?.showLoading()
        // If runInBackground returns null, the safe call skips subscribe, and the loading
        // indicator stays shown.
        runInBackground {
            iconPackManager.iconPackLoader.getIconPacks()
        }?.subscribe(object : Observer<List<IconPack>> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                view?.hideLoading()
            }

            override fun onNext(iconPacks: List<IconPack>) {
                view?.hideLoading()

                // Apps that are icon packs themselves are left out of the list
                val appsWithoutPacks = ArrayList<AppInfo>()
                val model = LauncherAppState.INSTANCE.model
                model.apps.data.forEach { appInfo ->
                    if (iconPacks.none { it.packageName() == appInfo.componentName.packageName })
                        appsWithoutPacks.add(appInfo)
                }

                val sorted = ArrayList(appsWithoutPacks)
                // sortedApps refers to the same list as sorted, so the in-place sort on the next
                // line also orders sortedApps.
                val sortedApps: List<AppInfo> = sorted
                sorted.sortWith(appNameComparator.comparator)

                view?.showApps(iconPacks, getIconPackInfo()!!, sortedApps)
            }
        })
    }

    @Subscribe
    fun onRevertEvent(event: RevertIconEvent) {
        // Two cache entries can hold this app's icon: one keyed by the app's string and one keyed
        // by the string of the icon that removeIcon returns.
        cache.remove(event.appInfo.toString())
        val icon = iconPackManager.removeIcon(event.appInfo as AppInfo)
        cache.remove(icon.toString())
        view?.updateIcon(event.appInfo, getIconPackInfo()!!)
    }

    fun setIconPack(iconPack: IconPack) {
        view?.showLoading()
        runInBackground {
            // The cache is emptied before the new pack is applied, so icons from the previous pack
            // are not reused.
            cache.evictAll()
            iconPackManager.applyIconPack(iconPack)
        }?.subscribe(object : Observer<Unit> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                view?.hideLoading()
                // The list is reloaded on failure as well, so the drawer reflects whatever state
                // the pack manager was left in.
                loadApps()
            }

            override fun onNext(t: Unit?) {
                view?.hideLoading()
                loadApps()
            }
        })
    }

    fun resetIconPack() {
        view?.showLoading()
        runInBackground {
            cache.evictAll()
            iconPackManager.clearIcons()
        }?.subscribe(object : Observer<Unit> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(t: Unit?) {
                view?.hideLoading()
                loadApps()
            }
        })
    }
}
