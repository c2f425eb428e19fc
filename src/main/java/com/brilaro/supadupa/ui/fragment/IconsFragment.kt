/*
 * Shows a grid of the launcher's apps with their current icons and a horizontal strip of icon
 * packs. From here the user can reset icons, pick a pack, search the market for packs or open the
 * icon picker for one app. The presenter is attached in onStart and detached in onStop, and it
 * drives the view through showApps, updateIcon and the loading calls. The layout manager and apps
 * adapter are built in onViewCreated but are only given to the list when showApps runs.
 */
package com.brilaro.supadupa.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.android.launcher3.AppInfo
import com.android.launcher3.ItemInfo
import com.android.launcher3.LauncherAppState
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.theme.IconPack
import com.brilaro.supadupa.ui.activity.IconPickerActivity
import android.content.Intent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_icons.*
import unnamed.AppDrawerPresenter
import unnamed.AppDrawerView
import unnamed.CloseListener
import unnamed.DialogReferenceFragment
import unnamed.DrawableCache
import unnamed.DrawableTints
import unnamed.EventBusHelper
import unnamed.GradientBuilder
import unnamed.IconPacksAdapter
import unnamed.IconPackStore
import unnamed.IconsFragmentInitializedEvent
import unnamed.IconManager
import unnamed.LauncherAppsAdapter
import unnamed.HomeLauncherCallbacks
import unnamed.ContextUtils
import unnamed.SettingsStore
import unnamed.getComponentName
import unnamed.setPaddingTop

class IconsFragment : DialogReferenceFragment(), AppDrawerView {

    //<editor-fold desc="Injected Dependencies">
    @Inject
    lateinit var launcher: HomeLauncherCallbacks

    @Inject
    lateinit var presenter: AppDrawerPresenter

    @Inject
    lateinit var iconPackStore: IconManager

    @Inject
    lateinit var iconsCache: DrawableCache

    @Inject
    lateinit var model: SettingsStore
    //</editor-fold>

    var selectedComponent: ComponentName? = null

    /**
     * Column count comes from the launcher's device profile, so the grid matches the launcher's
     * own layout.
     */
    private var layoutManager: GridLayoutManager? = null

    /**
     * This class leaves it false; it is passed to the pack adapter's setDarkTheme.
     */
    private var showLabels: Boolean = false

    /**
     * Null until onViewCreated, so updateIcon calls that arrive earlier are dropped by the safe
     * call.
     */
    private var iconsAdapter: LauncherAppsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection in onCreate comes before onViewCreated and onStart, which both read injected
        // fields.
        SupadupaApplication.getInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_icons, container, false)
    }

    override fun updateIcon(appInfo: ItemInfo, installedIconPack: IconPackStore) {
        iconsAdapter?.updateIcon(appInfo, installedIconPack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        GradientBuilder.create()
                .angle(90f)
                .colors(intArrayOf(resources.getColor(R.color.transparent_black_35), resources.getColor(R.color.md_black_1000)))
                .applyTo(root)

        // The app bar gradient starts from the stored tint colour instead of the translucent black
        // used for the root.
        GradientBuilder.create()
                .angle(90f)
                .colors(intArrayOf(model.getInt(SettingsStore.tintKey), resources.getColor(R.color.md_black_1000)))
                .applyTo(appBarLayout)

        val app = LauncherAppState.getInstanceNoCreate()
        val grid = app.invariantDeviceProfile
        layoutManager = GridLayoutManager(activity, grid.numColumns)

        // Tapping an app opens the icon picker from this fragment, passing the app's component
        // name as a string.
        iconsAdapter = LauncherAppsAdapter(layoutManager!!, { view, info ->
            IconPickerActivity.launchFromFragment(this, activity!!, info.getComponentName().toString())
        })

        // The toolbar must become the action bar first, because the lines after it use actionBar
        // with !!.
        activity!!.setActionBar(toolbar)
        activity!!.actionBar!!.setDisplayHomeAsUpEnabled(true)
        activity!!.actionBar!!.setHomeButtonEnabled(true)
        activity!!.actionBar!!.title = getString(R.string.label_app_icons)
        // If no navigationListener is set, tapping navigation does nothing.
        toolbar.setNavigationOnClickListener {
            navigationListener?.popFragment()
        }
        //prevent being overlapped by system ui
        collapsingToolbar.minimumHeight = toolbarContainer.minimumHeight + (launcher.insets?.top ?: 0)
        toolbarContainer.minimumHeight = toolbarContainer.minimumHeight + (launcher.insets?.top ?: 0)
        // Unlike the two lines above, this line and the bottom margin below require insets to be
        // non-null.
        toolbarContainer.setPaddingTop(launcher.insets!!.top)

        //prevent nav bar overlap
        val params = list.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = launcher.insets!!.bottom
        list.layoutParams = params
    }

    var navigationListener: CloseListener? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_icons, menu)
        // Both menu icons are tinted with the launcher's current colour.
        menu.findItem(R.id.store).let {
            it.setIcon(DrawableTints.tintDrawable(it.icon, launcher.currentColor))
        }
        menu.findItem(R.id.clear).let {
            it.setIcon(DrawableTints.tintDrawable(it.icon, launcher.currentColor))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.clear -> {
                resetIcons()
            }
            R.id.store -> onMenuActionSelected()
        }
        return super.onOptionsItemSelected(item)
    }

    fun resetIcons() {
        presenter.resetIconPack()
    }

    /**
     * The store item: a market search for icon packs.
     */
    fun onMenuActionSelected() {
        // If no app can handle the market search intent, the exception is swallowed and the tap
        // does nothing.
        try {
            startActivity(ContextUtils.createMarketSearchIntent("icon pack"))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showLoading() = acquire()

    override fun hideLoading() = release()

    override fun onStart() {
        super.onStart()
        // Attaching and detaching here limits presenter callbacks to the time the fragment is
        // started.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 191 reloads the apps, and the reload is posted to the
        // list 200 ms later.
        if (requestCode == 191 && resultCode == Activity.RESULT_OK) {
            list.postDelayed({
                presenter.loadApps()
            }, 200)
        }
    }

    override fun showApps(iconPacks: List<IconPack>, iconsOverride: IconPackStore, data: List<AppInfo>) {
        // The cache is cleared before rebinding, so the grid does not reuse drawables cached
        // before this load.
        iconsCache.evictAll()

        list.layoutManager = layoutManager
        iconsAdapter?.updateAppInfos(data, iconsOverride)
        list.adapter = iconsAdapter

        // Choosing a pack in the strip hands it to presenter.setIconPack.
        val iconPackAdapter = IconPacksAdapter(iconPacks, false) { iconPack ->
            presenter.setIconPack(iconPack)
        }
        iconPackAdapter.setDarkTheme(showLabels)
        // The event carries the same packs, override and apps and is posted before the tabs are
        // bound.
        EventBusHelper.post(IconsFragmentInitializedEvent(iconPacks, iconsOverride, data))
        tabs.adapter = iconPackAdapter
        tabs.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

    }
}
