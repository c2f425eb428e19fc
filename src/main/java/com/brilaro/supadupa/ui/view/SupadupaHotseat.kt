package com.brilaro.supadupa.ui.view

import android.content.Context
import android.util.AttributeSet

import com.android.launcher3.AppInfo
import com.android.launcher3.BubbleTextView
import com.android.launcher3.Hotseat
import com.android.launcher3.Launcher
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.model.theme.ColorsModel
import com.brilaro.supadupa.model.theme.SupadupaColors
import com.brilaro.supadupa.ui.widget.predictedAppsAmong

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import unnamed.EventBusHelper
import unnamed.HomeLauncherCallbacks
import unnamed.SettingPersistedEvent
import unnamed.SettingsStore

/**
 * The dock: the predicted apps first, then the other visible apps in list order, at most one per
 * workspace column, on each side of the all-apps button, with the dock tint behind them when that
 * is on.
 */
class SupadupaHotseat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hotseat(context, attrs, defStyleAttr) {

    @Inject lateinit var presenter: HomeLauncherCallbacks
    @Inject lateinit var clockPresenter: SettingsStore
    @Inject lateinit var colorsModel: ColorsModel
    @Inject lateinit var secondClockPresenter: SettingsStore

    init {
        SupadupaApplication.injector.inject(this)
    }

    /**
     * Settings saved before the dock was in a window show once it is.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    /**
     * A new dock tint (for example the one the wallpaper gives on resume) shows at once.
     */
    @Subscribe
    fun onSettingsPersistedEvent(event: SettingPersistedEvent) {
        if (event.option.prefKey == SettingsStore.tintKey || event.option.prefKey == SettingsStore.useTintKey) {
            refresh()
        }
    }

    /**
     * Called once the launcher's views are in place. Nothing to do yet: the dock fills itself when
     * it is attached to the window (onAttachedToWindow), which comes before it is first shown.
     */
    fun setup() {
    }

    /**
     * Picks the apps and the tint again, for example after the app list or the settings changed.
     */
    fun refresh() {
        if (clockPresenter.getBoolean(SettingsStore.useTintKey, true)) {
            setBackgroundColor(secondClockPresenter.getInt(SettingsStore.tintKey,
                    colorsModel.installed.getColor(SupadupaColors.ID.TINT)))
        } else {
            background = null
        }
        bindApps(pickApps())
    }

    private fun pickApps(): List<AppInfo> {
        val apps = presenter.allApps.orEmpty().filterNot { presenter.isAppHidden(it) }
        val picked = LinkedHashSet<AppInfo>(presenter.predictedAppsAmong(apps))
        picked.addAll(apps)
        return picked.take(numIcons)
    }

    /**
     * One icon per workspace column, as the grid settings have it.
     */
    override fun getNumIcons(): Int = presenter.getLightSetting(super.getNumIcons())

    /**
     * Dock icons use the workspace grid and icon size, without labels (icon scale 3).
     */
    override fun createIcon(info: AppInfo): BubbleTextView {
        val icon = SupadupaBubbleTextView(context)
        icon.iconScale = 3
        icon.applyFromApplicationInfo(info)
        val launcher = Launcher.getLauncher(context)
        icon.setOnClickListener(launcher)
        icon.setOnLongClickListener(launcher)
        return icon
    }
}
