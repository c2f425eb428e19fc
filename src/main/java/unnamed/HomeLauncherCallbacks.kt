/*
 * Wires a Launcher activity's home-screen views, settings and data stores to the launcher's
 * lifecycle callbacks, holding the activity only through a weak reference. attachLauncher must run
 * before onCreate, because onCreate returns early without a launcher and initViews looks up every
 * view through it. onStart registers for bus events and refreshes indicators. onResume reads
 * wallpaper palette colors into the theme state and may persist tint and mode settings, then
 * applies a reload requested earlier. onRectChanged pushes window insets into margins and child
 * views, and onDestroy unregisters listeners and drops the view references.
 */
package unnamed

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout

import com.android.launcher3.AppInfo
import com.android.launcher3.DeviceProfile
import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherRootView
import com.android.launcher3.Utilities
import com.android.launcher3.Workspace
import com.android.launcher3.dragndrop.DragController
import com.android.launcher3.dragndrop.DragLayer
import com.android.launcher3.pageindicators.PageIndicatorLineCaret
import com.android.launcher3.util.ComponentKeyMapper
import com.android.launcher3.util.TouchController
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.BooleanSettingsOption
import com.brilaro.supadupa.entity.ColorSettingsOption
import com.brilaro.supadupa.model.HiddenAppsDB
import com.brilaro.supadupa.model.PredictionsDB
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.ui.view.SearchBlurDrawerView
import com.brilaro.supadupa.ui.view.SearchInputView
import com.brilaro.supadupa.ui.view.SearchResultsView
import com.brilaro.supadupa.ui.view.SupadupaHotseat
import com.brilaro.supadupa.ui.view.SupadupaIndicatorDots
import com.brilaro.supadupa.ui.view.WorkspaceBlurDrawerView
import com.brilaro.supadupa.ui.widget.HomeSearchContainer
import com.brilaro.supadupa.ui.widget.PolkaClockWidget
import com.brilaro.supadupa.ui.widget.TeslaAllAppsContainerView
import com.brilaro.supadupa.ui.widget.TeslaWorkspace
import com.brilaro.supadupa.ui.widget.WidgetsView
import com.brilaro.supadupa.ui.widget.WorkspaceSettingsView

import java.io.FileDescriptor
import java.io.PrintWriter
import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeLauncherCallbacks : RectLauncherCallbacks {

    var searchResults: SearchResultsView? = null
        private set(value) {
            field = value
        }
    var caretIndicator: PageIndicatorLineCaret? = null
        private set
    private var settingsView: WorkspaceSettingsView? = null
    /**
     * Set by requestReload or setPendingReload and consumed in onResume, which reloads the model,
     * workspace and hotseat once and then clears the flag.
     */
    private var pendingReload: Boolean = false
    private var backPending: Boolean = false
    private var widgetsView: WidgetsView? = null
    private var statusBarSpacer: View? = null
    private var navBarSpacer: View? = null
    /**
     * Last rect passed to onRectChanged; stays null until the first inset change arrives.
     */
    var insets: Rect? = null
        private set(value) {
            field = value
        }
    var layoutState: BitmapOverlayDrawable? = null
        private set

    /**
     * Written only by the palette callback in onResume, so it reads false until the first
     * wallpaper extraction completes.
     */
    private var darkTheme: Boolean = false

    /**
     * Held weakly so a detached view can still be collected; getFocusedView then returns null.
     */
    private var focusedView: WeakReference<View>? = null

    /**
     * These are filled by the init block's inject call, so they are set from construction on.
     */
    @Inject lateinit var recommendationModel: PredictionsDB
    @Inject lateinit var colorsModel: ColorsModel
    @Inject lateinit var settingsModel: SettingsStore
    @Inject lateinit var model: AppPreferences
    @Inject lateinit var iconPackManager: IconManager
    @Inject lateinit var hiddenDb: HiddenAppsDB

    /**
     * Null when no LauncherAppState exists yet (getInstanceNoCreate never creates one) or when its
     * model or app list is missing.
     */
    val allApps: List<AppInfo>?
        get() {
            val app = LauncherAppState.getInstanceNoCreate()
            val model = app?.model
            val apps = model?.apps
            return if (app != null && model != null && apps != null) apps.data else null
        }

    /**
     * Hold on to a launcher reference
     *
     *
     * weakref prevents a memory leak by heavyweight launcher from occurring
     */
    private var launcherRef: WeakReference<Launcher>? = null
    /**
     * The views below are assigned in initViews and stay null if onCreate returned early for lack
     * of a launcher.
     */
    var rootView: LauncherRootView? = null
        private set
    var searchInput: SearchInputView? = null
        private set
    var paletteExtractor: LauncherWallpaperDrawable? = null
        private set
    var workspaceBlurDrawer: WorkspaceBlurDrawerView? = null
        private set
    private var allAppsContainer: TeslaAllAppsContainerView? = null
    var workspace: TeslaWorkspace? = null
        private set
    private var dragController: DragController? = null
    var dragLayer: DragLayer? = null
        private set
    var hotseat: SupadupaHotseat? = null
        private set
    var hotseatContainer: RelativeLayout? = null
        private set
    private var pageIndicatorDots: SupadupaIndicatorDots? = null
    var topView: View? = null
        private set
    var searchContainer: HomeSearchContainer? = null
        private set
    var overlayView: View? = null
        private set
    var searchBlurDrawer: SearchBlurDrawerView? = null
        private set
    private var gridPadding: Int = 0
    /**
     * Defaults to black. initViews replaces it when mode2 is on, and every palette callback in
     * onResume replaces it again.
     */
    var darkColor: Int = Color.BLACK
    private var lightColor: Int = Color.WHITE
    private val tag = HomeLauncherCallbacks::class.java.simpleName

    /**
     * Built on first access with launcher!!, so touching it before attachLauncher, or after the
     * launcher has been collected, throws before any instance exists.
     */
    val searchGestureController: ProgressTouchController by lazy {
        ProgressTouchController(launcher!!)
    }

    init {
        SupadupaApplication.getInjector().inject(this)
    }

    /**
     * populateSettings runs here, so the settings store is loaded before onCreate and initViews
     * read it.
     */
    fun attachLauncher(launcher: Launcher) {
        launcherRef = WeakReference(launcher)
        settingsModel.populateSettings()
    }

    /**
     * Becomes null once the activity is collected or onDestroy clears the reference.
     */
    val launcher: Launcher? get() = launcherRef?.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics event is logged before the null check, so it is recorded even when no
        // launcher is attached.
        Answers.getInstance().logCustom(CustomEvent("Home Viewed"))
        if (launcher == null) return

        initViews()

        // Depends on dragController and workspace, which initViews has just assigned.
        updateDragMoveTarget()
        if (Build.VERSION.SDK_INT >= 19) {
            launcher!!.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun getTouchControlers(): Array<TouchController> = arrayOf(searchGestureController)


    /**
     * Must only be called with a launcher attached; it dereferences it with !! and assumes every
     * looked-up view exists where !! is applied later.
     */
    private fun initViews() {
        val launcher = this.launcher!!
        statusBarSpacer = launcher.findViewById(R.id.status_bar_spacer)
        val res = launcher.resources

        // Only one of the two colors is overwritten, depending on the stored mode2 flag; the other
        // keeps its default until onResume recomputes both.
        if (settingsModel.getBoolean(SettingsStore.mode2Key, false)) {
            darkColor = res.getColor(R.color.colorBackgroundTransparentDarkMode)
        } else {
            lightColor = res.getColor(R.color.colorBackgroundTransparent)
        }

        caretIndicator = launcher.findViewById(R.id.caret_indicator)
        searchContainer = launcher.findViewById(R.id.search_container)
        topView = launcher.findViewById(R.id.topSection)
        searchBlurDrawer = launcher.findViewById(R.id.search_blur_drawer)
        settingsView = launcher.findViewById(R.id.settings_view)
        navBarSpacer = launcher.findViewById(R.id.nav_bar_spacer)
        searchResults = launcher.findViewById(R.id.search_results)
        rootView = launcher.findViewById(R.id.launcher)

        overlayView = launcher.findViewById(R.id.status_bar_spacer)

        // Treats the keyboard as open when the gap between the visible frame's bottom and the root
        // height exceeds 15% of the height. For example, with a height of 2000 and r.bottom at
        // 1200, the gap is 800, which is over 300, so the keyboard counts as open; with r.bottom
        // at 1900, the gap of 100 counts as closed. The shared event is mutated and posted only
        // when the state flips.
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()

                rootView!!.getWindowVisibleDisplayFrame(r)

                val screenHeight = rootView!!.rootView.height
                val keypadHeight = screenHeight - r.bottom

                Log.d(this.getSimpleClassName(), "keypadHeight = " + keypadHeight)
                val isOpen = keypadHeight > screenHeight * 0.15
                if (DefaultEvents.getDefaultKeyboardOpenEvent().isOpened != isOpen) {
                    DefaultEvents.getDefaultKeyboardOpenEvent().isOpened = isOpen
                    EventBusHelper.post(DefaultEvents.getDefaultKeyboardOpenEvent())
                }
            }
        })
        searchInput = launcher.findViewById(R.id.search_input)
        workspaceBlurDrawer = launcher.findViewById(R.id.workspace_blur_drawer)
        allAppsContainer = launcher.findViewById<TeslaAllAppsContainerView>(R.id.all_apps_container_view)
        widgetsView = launcher.findViewById(R.id.widgetsView)

        // These casts throw ClassCastException unless the launcher uses the custom workspace and
        // hotseat classes.
        workspace = launcher.workspace as TeslaWorkspace
        dragController = launcher.dragController
        dragLayer = launcher.dragLayer
        hotseat = launcher.hotseat as SupadupaHotseat
        hotseatContainer = launcher.findViewById(R.id.hotseat_container)

        pageIndicatorDots = launcher.findViewById(R.id.page_indicator_dots)
        hotseat!!.setup()

        paletteExtractor = LauncherWallpaperDrawable(launcher)

        settingsView?.init()

        // Has to follow the workspace assignment above, because it sets the workspace's page
        // indicator.
        updatePageIndicator()

        workspace?.setScrollCallback(WorkspaceScrollListener())


        gridPadding = launcher.resources.getDimensionPixelSize(R.dimen.overview_cell_padding)

        searchGestureController.applyInsets()
    }

    /**
     * Reads the integer stored under the workspace columns key, falling back to default.
     */
    fun getLightSetting(default: Int) = settingsModel.getInt(SettingsStore.workspaceColumnsKey, default)

    fun getDarkSetting(default: Int) = settingsModel.getInt(SettingsStore.workspaceRowsKey, default)

    /**
     * When the workspace-grid flag is set, the all-apps value comes from the workspace columns
     * setting; otherwise it comes from its own all-apps columns key.
     */
    fun getAdaptiveSetting(default: Int): Int {
        return if (settingsModel.getBoolean(SettingsStore.useWorkspaceGridSettingsKey)) {
            getLightSetting(default)
        } else {
            settingsModel.getInt(SettingsStore.allAppsColumnsKey, default)
        }
    }

    fun isAppHidden(info: ItemInfo) = hiddenDb.isHidden(info.getComponentName())

    /**
     * After marking the item hidden, it forces a model reload and resets the all-apps container so
     * the list is rebuilt without it. It throws if no launcher is attached.
     */
    fun hideApp(itemInfo: ItemInfo) {
        hiddenDb.hide(itemInfo)
        launcher!!.model.forceReload()
        allAppsContainer?.reset()
    }

    private fun updateDragMoveTarget() {
        dragController!!.setMoveTarget(workspace)
    }

    /**
     * Picks the light muted swatch, falling back to light vibrant, and the dark vibrant swatch,
     * falling back to dark muted. It gives up if either is missing. The dark swatch tints dark
     * themes. The chosen color gets alpha 50 of 255, and it is saved and broadcast as a
     * TintUpdatedEvent only when auto tint is enabled.
     */
    fun extractPaletteColors() {
        paletteExtractor?.updateWallpaper(launcher) {
            val darkMutedColor = it.lightMutedSwatch ?: it.lightVibrantSwatch
            val lightVibrantSwatchColor = darkMutedColor?.rgb
            val light = it.darkVibrantSwatch?.rgb ?: it.darkMutedSwatch?.rgb

            if (lightVibrantSwatchColor == null || light == null) return@updateWallpaper

            val tintColor = if (isDarkTheme()) light else lightVibrantSwatchColor

            val color = Color.argb(50, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor))
            if (settingsModel.getBoolean(SettingsStore.autoTintKey)) {
                with(settingsModel) {
                    val option = getOption(SettingsStore.tintKey) as ColorSettingsOption
                    option.setValue(color)
                    saveOption(option)
                }

                EventBusHelper.post(TintUpdatedEvent(color))
            }
        }
    }

    override fun onResume() { //This is a hint that state and work can be resumed
        // Same swatch choice as extractPaletteColors, but it first stores whether the palette is
        // dark, so isDarkTheme below already reflects this wallpaper.
        paletteExtractor?.updateWallpaper(launcher) {
            val darkTheme = ContextUtils.isDarkPalette(it)
            setDarkTheme(darkTheme)
            val darkMutedColor = it.lightMutedSwatch ?: it.lightVibrantSwatch
            val lightVibrantSwatchColor = darkMutedColor?.rgb
            val light = it.darkVibrantSwatch?.rgb ?: it.darkMutedSwatch?.rgb

            if (lightVibrantSwatchColor == null || light == null) return@updateWallpaper

            val tintColor = if (isDarkTheme()) light else lightVibrantSwatchColor
            // Contrast-adjusted versions of both swatches become the colors that currentColor
            // returns.
            darkColor = ColorTransforms.adjustForContrast(light, 0.5f)
            lightColor = ColorTransforms.adjustForContrast(lightVibrantSwatchColor, 0.5f)


            // This path darkens the tint by 0.6 and uses alpha 100, and unlike
            // extractPaletteColors it saves the tint without posting a TintUpdatedEvent.
            val color = WallpaperSetter.withAlpha(WallpaperSetter.darkenColor(tintColor, 0.6f), 100)
            if (settingsModel.getBoolean(SettingsStore.autoTintKey)) {
                with(settingsModel) {
                    val option = getOption(SettingsStore.tintKey) as ColorSettingsOption
                    option.setValue(color)
                    saveOption(option)
                }

            }
            if (settingsModel.getBoolean(SettingsStore.autoMode2Key)) {
                with(settingsModel) {
                    val option = getOption(SettingsStore.mode2Key) as BooleanSettingsOption

                    // Under auto mode, mode2 is stored as the inverse of the palette's darkness,
                    // so a dark wallpaper turns mode2 off.
                    option.setValue(!isDarkTheme())

                    saveOption(option)
                }


            }
        }

        Log.d(tag, "onResume")
        // Runs right away, without waiting for the asynchronous palette callback above.
        if (pendingReload) {
            launcher?.model?.forceReload()
            LauncherAppState.getInstanceNoCreate().reloadWorkspace()
            hotseat?.refresh()

            pendingReload = false
        }


    }

    /**
     * Reloads immediately without refreshing the hotseat, and clears the flag so a later onResume
     * does not reload a second time.
     */
    @Subscribe fun onResetWorkspaceEvent(event: ResetWorkspaceEvent) {
        launcher?.model?.forceReload()
        LauncherAppState.getInstanceNoCreate().reloadWorkspace()

        pendingReload = false
    }


    override fun onPause() { //Another activity is taking focus (this activity is about to be "paused").
    }

    override fun onStart() { //Called when the activity is becoming visible to the user.
        // Registration happens on every start but is undone only in onDestroy.
        EventBusHelper.register(this)
        EventBusHelper.post(OnboardingEvent.HOME_START)
        pageIndicatorDots?.setColors(colorsModel.installed)
        searchGestureController.applyInsets()
        allAppsContainer?.reset()
        updatePageIndicator()
        settingsView?.setCurrentFragment()


    }

    /**
     * With the all-apps setting on, the dots are shown and the caret hidden; otherwise the
     * reverse. The workspace reports page changes to whichever one is visible.
     */
    private fun updatePageIndicator() {
        if (settingsModel.getBoolean(SettingsStore.showAllAppsKey)) {
            caretIndicator?.visibility = View.GONE
            pageIndicatorDots?.visibility = View.VISIBLE
            workspace?.mPageIndicator = pageIndicatorDots
        } else {
            caretIndicator?.visibility = View.VISIBLE
            pageIndicatorDots?.visibility = View.GONE
            workspace?.mPageIndicator = caretIndicator
        }
    }

    override fun onStop() { //Called when the activity is no longer visible
        // Clears any partial search-gesture progress so the home screen comes back in its resting
        // state.
        searchGestureController.resetProgress()
    }

    /**
     * Drops view and launcher references so they can be collected. Afterwards launcher is null, so
     * any member that uses launcher!! or deviceProfile throws.
     */
    override fun onDestroy() { //Perform any final cleanup before an activity is destroyed

        EventBusHelper.unregister(this)

        searchInput?.unregister()
        searchResults?.release()

        searchInput?.unregister()
        workspaceBlurDrawer?.unregister()

        searchInput?.unregister()

        searchGestureController.unregister()

        searchInput = null

        workspace = null
        hotseat = null
        dragLayer = null
        widgetsView = null

        allAppsContainer = null


        paletteExtractor = null

        dragController = null
        launcherRef?.clear()
        launcherRef = null
    }

    /**
     * Returns a new widget on every call; nothing is cached.
     */
    fun createClockWidget(): PolkaClockWidget {
        return PolkaClockWidget()
    }

    override fun bindAllApplications(apps: ArrayList<AppInfo>?) {

    }

    override fun onLauncherProviderChange() {

    }

    override fun preOnCreate() {

    }

    override fun preOnResume() {

    }

    override fun finishBindingItems(upgradePath: Boolean) {
    }

    override fun onWorkspaceLockedChanged() {
    }

    override fun populateCustomContentContainer() {
    }

    override fun hasCustomContentToLeft() = false


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent, such as pressing home again, animates the search gesture panel closed.
        searchGestureController.animateClose()

    }

    override fun startSearch(initialQuery: String, selectInitialQuery: Boolean, appSearchData: Bundle): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Re-runs the search only for this helper's request code and only when the first
        // permission was granted. searchResults!! throws if initViews never ran.
        if (PermissionHelper.REQUEST_CODE == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            searchResults!!.searchIfQueryPresent()
        }
    }

    @SuppressLint("NewApi")
    override fun onAttachedToWindow() {
        applyWindowFlags()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun applyWindowFlags() {
        if (launcher == null) return

        val window = launcher!!.window
        // Adds the layout flags to the existing bits, so content lays out behind the status and
        // navigation bars while keeping any flags already set.
        window.attributes.systemUiVisibility = window.attributes.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // Translucent bar flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added,
        // because the window only applies statusBarColor and navigationBarColor when it draws the
        // bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT



    }

    override fun onDetachedFromWindow() {
    }

    override fun onHomeIntent() {
        // Treats home as a back press with home set, so the settings view can close itself first.
        handleBack(true)
    }

    /**
     * The rect holds system insets in pixels. When no launcher is attached, only insets is stored
     * and the event is posted.
     */
    override fun onRectChanged(rect: Rect) {
        insets = rect

        with(launcher) {
            if (this != null) {

                val hotseatSizePx = deviceProfile.hotseatBarSizePx
                // Sum of the bottom inset and the hotseat bar height. For example, an inset of 100
                // and a hotseat of 200 give 300.
                val hotseatBottomMarginPx = rect.bottom + hotseatSizePx

                val leayoutParams = hotseatContainer!!.layoutParams as ViewGroup.MarginLayoutParams
                // That sum plus 24 is converted as dp, scaled by 1.1 and added to the inset. For
                // example, 300 becomes pxFromDp(324); at density 2 that is 648, times 1.1 gives
                // 712.8, plus 100 gives 812.8, which truncates to 812.
                leayoutParams.bottomMargin = (rect.bottom + Utilities.pxFromDp((hotseatBottomMarginPx + 24).toFloat(), resources.displayMetrics) * 1.1f).toInt()

                hotseatContainer!!.layoutParams = leayoutParams

                // The non-null casts here and on topView below throw if the caret or top view is
                // absent.
                val caretParams = caretIndicator?.layoutParams as ViewGroup.MarginLayoutParams
                caretParams.bottomMargin = hotseatBottomMarginPx

                statusBarSpacer?.layoutParams?.height = rect.top
                navBarSpacer?.layoutParams?.height = rect.bottom

                searchResults?.setInsets(rect)

                searchContainer?.setInsets(rect)

                searchGestureController.applyInsets()

                workspaceBlurDrawer?.setInsets(rect)


                val topMargin = topView?.layoutParams as ViewGroup.MarginLayoutParams
                topMargin.topMargin = rect.top
            }
        }

        // Posted even without a launcher, so subscribers still see the new insets.
        EventBusHelper.post(InsetsChangedEvent(rect))
    }


    fun requestReload() {
        pendingReload = true
    }

    /**
     * Should move to default screen on home intent boolean.
     *
     * @return the boolean
     */
    override fun shouldMoveToDefaultScreenOnHomeIntent() = true


    val deviceProfile: DeviceProfile get() = launcher!!.deviceProfile

    val launcherWorkspace: Workspace?
        get() = this.workspace

    /**
     * Returns an empty list when suggestions are off. Otherwise it matches each recorded hit
     * against a snapshot copy of the app list by class and package name and skips hidden
     * components. Results follow the order of the hits.
     */
    override fun getPredictedApps(): List<ComponentKeyMapper<AppInfo>> {
        val suggestionsEnabled = settingsModel.getBoolean(SettingsStore.suggestionsEnabledKey, false)
        val recents = ArrayList<ComponentKeyMapper<AppInfo>>()

        if (suggestionsEnabled) {
            val hits = recommendationModel.hits
            val app = LauncherAppState.getInstanceNoCreate()
            val model = app.model
            val allApps = ArrayList<AppInfo>(model.apps.data)

            for (hit in hits) {
                for (app2 in allApps) {
                    if (hit.componentClass == app2.componentName.className && hit.componentPackage == app2.componentName.packageName) {
                        if (!isComponentHidden(app2.componentName)) {
                            val itemInfo = app2.toComponentKey()
                            val componentKeyMapper = ComponentKeyMapper<AppInfo>(itemInfo)
                            recents.add(componentKeyMapper)
                        }
                    }
                }
            }
        }
        return recents
    }

    fun recordAppLaunch(name: ComponentName?) {

        // A null name records no hit, but the analytics event is still logged with a null package
        // attribute.
        name?.let(recommendationModel::hit)

        Answers.getInstance().logCustom(CustomEvent("App Opened")
                .putCustomAttribute("package", name?.packageName))
    }

    /**
     * Returns the float stored under the workspace icon size key.
     */
    fun getBlurAmount() = settingsModel.getFloat(SettingsStore.workspaceIconSizeKey)

    /**
     * Follows the same rule as getAdaptiveSetting: the workspace value when the grid flag is set,
     * otherwise the all-apps icon size key.
     */
    fun getOpacity() = if (settingsModel.getBoolean(SettingsStore.useWorkspaceGridSettingsKey)) getBlurAmount() else settingsModel.getFloat(SettingsStore.allAppsIconSizeKey)


    /**
     * Switches the launcher state and starts the settings slide. It marks the shared overview
     * event open, which showWorkspaceBlur later closes.
     */
    fun openSettings() {
        if (launcher != null) {
            launcher?.mState = Launcher.State.SETTINGS
        }

        settingsView?.startSlideAnimation()

        DefaultEvents.getDefaultOverviewTransitionEvent().isOpened = true

        EventBusHelper.post(DefaultEvents.getDefaultOverviewTransitionEvent())
    }

    override fun handleBackPressed(): Boolean = handleBack(false)


    /**
     * Unlike getPredictedApps, this neither checks the suggestions setting nor filters hidden
     * apps. Each hit adds every app with matching class and package, in hit order.
     */
    fun getHitApps(): List<AppInfo> {
        val app = LauncherAppState.getInstanceNoCreate()
        val model = app.model
        val apps = model.apps.data


        val hits = recommendationModel.hits

        val filteredApps = ArrayList<AppInfo>()

        for (hit in hits) {
            val hitFiltered = apps.filter {
                hit.componentClass == it.componentName.className
                        && hit.componentPackage == it.componentName.packageName
            }
            filteredApps.addAll(hitFiltered)

        }

        return filteredApps
    }


    /**
     * Handle back down boolean.
     *
     * @param home the home
     * @return the boolean
     */
    fun handleBack(home: Boolean): Boolean {
        EventBus.getDefault().post(OnboardingEvent.HOME_BACK_PRESSED)

        if (settingsView != null && settingsView!!.handleBackPressed(home)) {
            return true
        }

        clearPendingBack()
        return false
    }

    /**
     * Reports whether the flag was set before clearing it.
     */
    private fun clearPendingBack(): Boolean {
        if (backPending) {
            backPending = false
            return true
        }

        return false
    }

    @Subscribe fun onUiEvent(event: OnboardingEvent) {}

    override fun onSaveInstanceState(outState: Bundle?) {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return false
    }

    override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<out String>) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onInteractionBegin() {
    }

    override fun onInteractionEnd() {
    }

    @Subscribe fun onMoreEvent(event: ShowMoreAboutAppEvent) {}

    /**
     * Shows the blur, and if openSettings left the overview event marked open, flips it closed and
     * posts it once.
     */
    fun showWorkspaceBlur() {
        workspaceBlurDrawer?.setVisibleOrGone(true)

        if (DefaultEvents.getDefaultOverviewTransitionEvent().isOpened) {
            DefaultEvents.getDefaultOverviewTransitionEvent().isOpened = false
            EventBusHelper.post(DefaultEvents.getDefaultOverviewTransitionEvent())
        }
    }

    fun hideWorkspaceBlur() {
        workspaceBlurDrawer?.setVisibleOrGone(false)
    }


    fun getActivityIcon(info: LauncherActivityInfo?) = iconPackManager.getDrawable(info)

    fun isFeatureEnabled() = settingsModel.getBoolean(SettingsStore.workspaceShowLabelsKey, true)

    /**
     * Performs the same reload as a pending reload in onResume, but immediately.
     */
    fun reloadWorkspaceModel() {
        launcher?.model?.forceReload()
        LauncherAppState.getInstanceNoCreate().reloadWorkspace()
        hotseat?.refresh()
    }

    fun isComponentHidden(app: ComponentName) = hiddenDb.isHidden(app)

    /**
     * With mode2 on, this returns darkColor, otherwise lightColor. Both come from initViews
     * defaults or the latest onResume palette.
     */
    val currentColor: Int get() {

        val theme: Int = if (settingsModel.getBoolean(SettingsStore.mode2Key, false)) darkColor else lightColor
        return theme
    }

    fun isDarkTheme(): Boolean {
        return darkTheme
    }

    private fun setDarkTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
    }

    fun setLightColor(lightColor: Int) {
        this.lightColor = lightColor
    }

    /**
     * Returns the same stored mode2 flag that currentColor uses to choose darkColor.
     */
    fun isLightTheme(): Boolean = settingsModel.getBoolean(SettingsStore.mode2Key, false)

    /**
     * Compares against ComponentName.toString(), so the argument must use the
     * "ComponentInfo{package/class}" form. It returns the first match, or null when there is no
     * match or no app list.
     */
    fun findAppByComponent(component: String): AppInfo? {
        val app = LauncherAppState.getInstanceNoCreate()
        val model = app?.model

        val apps = model?.apps

        val data = if (app != null && model != null && apps != null) apps.data else null

        if (data != null) {
            for (app in data) {
                if (app.componentName.toString() == component) {
                    return app
                }
            }

        }

        return null


    }

    /**
     * Returns the first app in list order whose package matches. A package with several launchable
     * activities yields only one of them.
     */
    fun findAppByPackage(component: String): AppInfo? {
        val app = LauncherAppState.getInstanceNoCreate()
        val model = app?.model

        val apps = model?.apps

        val data = if (app != null && model != null && apps != null) apps.data else null

        if (data != null) {
            for (app in data) {
                if (app.componentName.packageName.toString() == component) {
                    return app
                }
            }

        }

        return null
    }

    fun setPendingReload(pendingReload: Boolean) {
        this.pendingReload = pendingReload
    }

    fun setFocusedView(view: View) {
        focusedView = WeakReference(view)
    }

    fun getFocusedView(): View? {
        return  if (focusedView != null) focusedView!!.get() else null
    }
}
