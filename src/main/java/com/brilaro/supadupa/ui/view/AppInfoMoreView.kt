/*
 * Shows an overlay panel for one launcher item, with its icon, name and package, and actions to
 * uninstall it, hide it from all apps, change its icon or open the system app-details screen. It
 * is driven by event-bus events: a ShowMoreAboutAppEvent fills the views, sets the button states,
 * stores the item in info and then calls animateIn. Most actions, the background tap and a home
 * back-press close it through animateOut. While the panel is open the launcher drag layer is
 * shifted down by topOffset, and animateOut returns it to zero. Theme colors from SettingsStore
 * are reapplied when settings are persisted and on home start.
 */
package com.brilaro.supadupa.ui.view

import android.animation.AnimatorSet
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppWidgetInfo
import com.android.launcher3.PendingAddItemInfo
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.Utilities
import com.android.launcher3.compat.LauncherAppsCompat
import com.android.launcher3.ItemInfo
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.ui.activity.IconPickerActivity

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import kotlinx.android.synthetic.main.view_app_info_more.view.*

import unnamed.AnimatorBuilder
import unnamed.AppIconLoader
import unnamed.DrawableTints
import unnamed.EventBusHelper
import unnamed.GradientBuilder
import unnamed.HomeLauncherCallbacks
import unnamed.IconManager
import unnamed.OnboardingEvent
import unnamed.ResetWorkspaceEvent
import unnamed.SettingPersistedEvent
import unnamed.SettingsStore
import unnamed.ShowMoreAboutAppEvent
import unnamed.UpdateIconEvent
import unnamed.Util
import unnamed.getComponentName
import unnamed.setPaddingTop
import unnamed.setScale

class AppInfoMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var launcher: HomeLauncherCallbacks
    @Inject lateinit var iconPackManager: IconManager
    @Inject lateinit var settingsModel: SettingsStore
    /**
     * Set only by onShowMoreAboutAppEvent and read by every action handler, so the actions apply
     * to the item most recently shown.
     */
    var info: ItemInfo? = null
    private val iconLoader : AppIconLoader
    /**
     * Pixel size of shop_top_margin; animateIn starts root this far above its place and moves the
     * drag layer down by the same amount.
     */
    private var topOffset: Float = 0f

    init {
        iconLoader = AppIconLoader(false)
        // Injection runs before any listener is attached, so the lateinit fields are set before a
        // click handler can read them.
        SupadupaApplication.getInjector().inject(this)
        LayoutInflater.from(getContext()).inflate(R.layout.view_app_info_more, this)

        // The panel starts transparent and GONE; animateIn makes it visible and fades it in, and
        // animateOut fades it out and sets GONE again.
        alpha = 0f
        visibility = GONE
        orientation = VERTICAL
        topOffset = resources.getDimensionPixelSize(R.dimen.shop_top_margin).toFloat()

        // The second lambda closes the panel and opens the icon picker with the item's component
        // name as a string, and sets a pending reload on the launcher first.
        suggestions.setClickListeners({}) {
            launcher!!.setPendingReload(true)
            animateOut()
            IconPickerActivity.launch(Util.scanForActivity(getContext()), info?.let { it.getComponentName() }.toString())
        }

        root.setBackgroundResource(R.color.popup_top)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        uninstall.setOnClickListener({
            animateOut()
            // The uninstall request is posted 200 ms after animateOut starts, so the panel is
            // already closing when the system flow appears.
            postDelayed({ Util.startUninstall(launcher!!.launcher, info, null) }, 200)
        })

        hideFromAllApps.setOnClickListener({
            animateOut()
            // The button is also disabled for items that are already hidden; see
            // onShowMoreAboutAppEvent.
            if (info != null) {
                launcher!!.hideApp(info!!)
            }
        })

        changeIcon.setOnClickListener({
            // Swaps the detail area for the suggestions list; animateIn brings back rightContainer
            // and line, and the end of animateOut restores line, name and appPackage and hides
            // suggestions.
            rightContainer.visibility = View.GONE
            line.visibility = View.GONE
            name.visibility = View.GONE
            appPackage.visibility = View.GONE
            suggestions.visibility = View.VISIBLE
            suggestions.setAppInfo(info!!)
        })

        about.setOnClickListener({
            animateOut()
            // Same 200 ms delay as uninstall, so the details screen opens while the panel is
            // closing.
            postDelayed({ showAppDetails() }, 200)
        })

        bgd.setOnClickListener({ animateOut() })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only while attached, so events posted while the view is off-window do not
        // reach it.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    /**
     * Picks the component by item type: an AppInfo or PendingAddItemInfo uses its component name,
     * a ShortcutInfo uses its intent's component, and a widget uses its provider name. Any other
     * type leaves it null and nothing happens. An exception from the details call is shown as a
     * short toast instead.
     */
    private fun showAppDetails() {
        var component: ComponentName? = null
        if (info is AppInfo) {
            component = (info as AppInfo).componentName
        } else if (info is ShortcutInfo) {
            component = (info as ShortcutInfo).intent.component
        } else if (info is PendingAddItemInfo) {
            component = (info as PendingAddItemInfo).componentName
        } else if (info is LauncherAppWidgetInfo) {
            component = (info as LauncherAppWidgetInfo).providerName
        }

        if (component != null) {
            try {
                val launcherApps = LauncherAppsCompat.getInstance(context)
                launcherApps.showAppDetailsForProfile(component, if (info !== null) info!!.user else null)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.unable_to_show_app_details, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Start states are set at once. Sizes and positions are read inside post, after the view has
     * been made visible and laid out: rightContainer is moved one panel width to the right and
     * made transparent, and the icon is scaled to zero.
     */
    fun animateIn() {
        rightContainer.visibility = View.VISIBLE
        line.visibility = View.VISIBLE
        root.visibility = View.INVISIBLE
        visibility = View.VISIBLE
        root.y = -topOffset
        icon.setScale(0f)
        post {
            //before animation
            rightContainer.x = rightContainer.left + measuredWidth.toFloat()
            rightContainer.alpha = 0f


            //anim dragLayer background
            val dragLayerBackgroundAnimator = AnimatorBuilder.animate(launcher!!.dragLayer).translationY(topOffset).duration(300).build()

            //background UI transition
            val circleTransitionAnimator = AnimatorBuilder.animate(root)
                    .onStart { root.visibility = View.VISIBLE }
                    .onEnd {
                        //icon animator
                        val iconAnimator = AnimatorBuilder.animate(icon).scale(1f).interpolator(OvershootInterpolator()).build()

                        //animator horizontal slide left
                        val animationLeftTranslation = AnimatorBuilder.animate(rightContainer).translationX(rightContainer.left.toFloat()).interpolator(AccelerateInterpolator()).alpha(1f).build()

                        // The icon overshoot and the slide-in start only after root has moved back
                        // to translationY 0, so they follow the drop of the header.
                        AnimatorSet().apply {
                            playTogether(iconAnimator, animationLeftTranslation)
                            start()
                        }
                    }
                    .translationY(0f)
                    .alpha(1f)
                    .build()

            // container fade-in
            val containerSlideAnimator = AnimatorBuilder.animate(this)
                    .alpha(1f)
                    .onStart { visibility = View.VISIBLE }
                    .build()

            // Setting duration and interpolator on the set applies them to all three children, so
            // the drag-layer move runs for 200 ms here, not its builder's 300.
            AnimatorSet().apply {
                playTogether(dragLayerBackgroundAnimator, circleTransitionAnimator, containerSlideAnimator)
                interpolator = AccelerateInterpolator()
                duration = 200
                start()
            }
        }
    }

    @Subscribe
    fun onSettingsPersistedEvent(e: SettingPersistedEvent) {
        // Re-reads colors whenever settings are saved, so an open panel follows the new theme.
        applyThemeColors()
    }

    /**
     * No duration is set on this set, so each child keeps its own: 300 ms for the drag layer and
     * the builder default for the others.
     */
    fun animateOut() {
        //anim dragLayer background
        val dragLayerBackgroundAnimator = AnimatorBuilder.animate(launcher!!.dragLayer).translationY(0f).duration(300)
                .onUpdate { animation -> val blurDrawer = launcher!!.workspaceBlurDrawer
                    // The workspace blur is redrawn on every frame while the drag layer slides
                    // back, if the launcher has a blur drawer.
                    blurDrawer?.invalidate() }
                .onEnd {
                    // Undoes the view swap done by the change-icon button, so the next opening
                    // shows the details again.
                    suggestions.visibility = View.GONE
                    line.visibility = View.VISIBLE
                    name.visibility = View.VISIBLE
                    appPackage.visibility = View.VISIBLE
                }
                .build()

        //background UI transition
        val circleTransitionAnimator = AnimatorBuilder.animate(root)
                .alpha(0f)
                .build()

        //hide container when done
        val containerSlideAnimator = AnimatorBuilder.animate(this)
                .alpha(0f)
                .onEnd { visibility = View.GONE }
                .build()

        AnimatorSet().apply {
            playTogether(dragLayerBackgroundAnimator, circleTransitionAnimator, containerSlideAnimator)
            interpolator = OvershootInterpolator()
            start()
        }
    }

    @Subscribe
    fun onUpdateIconEvent(e: UpdateIconEvent) {
        // Stores the new icon keyed by the component name string, closes the panel, and then posts
        // a ResetWorkspaceEvent for other subscribers.
        iconPackManager.putIcon(e.appInfo.getComponentName().toString(), e.icon)
        animateOut()

        EventBusHelper.post(ResetWorkspaceEvent(""))
    }

    @Subscribe
    @Throws(PackageManager.NameNotFoundException::class)
    fun onShowMoreAboutAppEvent(event: ShowMoreAboutAppEvent) {
        // System apps get uninstall disabled and dimmed to half alpha; other apps get it enabled
        // at full alpha.
        if (!Util.isSystemApp(context, event.info)) {
            uninstall.isEnabled = true
            uninstall.alpha = 1f
        } else {
            uninstall.isEnabled = false
            uninstall.alpha = .5f
        }

        // An app that is already hidden gets the hide action disabled and dimmed.
        if (launcher.isAppHidden(event.info)) {
            hideFromAllApps.isEnabled = false
            hideFromAllApps.alpha = .5f
        } else {
            hideFromAllApps.isEnabled = true
            hideFromAllApps.alpha = 1f
        }

        info = event.info
        // Top padding equals the launcher's top inset, so the header content clears it.
        root.setPaddingTop(launcher.insets!!.top)
        appPackage.text = event.info.getComponentName()?.packageName
        name.text = event.info.title

        val iconDrawable = iconLoader.getIconForItem(context, event.info)

        icon.setImageDrawable(iconDrawable)

        // Runs last, so the name, package, icon and button states are already set when the panel
        // appears.
        animateIn()
    }

    @Subscribe
    fun onUiEvent(event: OnboardingEvent) {
        // Only back-press and home start are handled; other onboarding events are ignored.
        when (event) {
            OnboardingEvent.HOME_BACK_PRESSED -> {
                animateOut()
            }

            OnboardingEvent.HOME_START -> {
                applyThemeColors()
            }
        }
    }

    private fun applyThemeColors() {
        // One foreground color is used for all labels and tinted icons: white when color1 is dark,
        // otherwise black.
        val iconColor = if (Util.isDarkColor(settingsModel.getInt(SettingsStore.color1Key)))
            0xFFFFFFFF.toInt()
        else
            0xFF000000.toInt()

        name.setTextColor(iconColor)
        appPackage.setTextColor(iconColor)

        uninstall.setTextColor(iconColor)
        hideFromAllApps.setTextColor(iconColor)
        changeIcon.setTextColor(iconColor)
        about.setTextColor(iconColor)

        suggestions.setTextColor(iconColor)

        // 10 dp converted to pixels for the current display density.
        elevation = Utilities.pxFromDp(10f, resources.displayMetrics).toFloat()

        // root gets a 90-degree gradient from color1 to color2, while the panel itself gets the
        // plain popup background set below.
        GradientBuilder.create()
                .angle(90f)
                .colors(intArrayOf(settingsModel.getInt(SettingsStore.color1Key), settingsModel.getInt(SettingsStore.color2Key)))
                .applyTo(root)

        //icons
        val iDrawable = DrawableTints.getTintedDrawable(context, R.drawable.ic_intro_suggestions, iconColor)
        val aDrawable = DrawableTints.getTintedDrawable(context, R.drawable.ic_intro_about, iconColor)
        val uDrawable = DrawableTints.getTintedDrawable(context, R.drawable.ic_dialog_about_more, iconColor)
        val hDrawable = DrawableTints.getTintedDrawable(context, R.drawable.ic_intro_hide, iconColor)

        uninstall.setCompoundDrawablesWithIntrinsicBounds(uDrawable, null, null, null)
        hideFromAllApps.setCompoundDrawablesWithIntrinsicBounds(hDrawable, null, null, null)
        changeIcon.setCompoundDrawablesWithIntrinsicBounds(iDrawable, null, null, null)
        about.setCompoundDrawablesWithIntrinsicBounds(aDrawable, null, null, null)

        setBackgroundResource(R.color.popup_background_white)
    }
}
