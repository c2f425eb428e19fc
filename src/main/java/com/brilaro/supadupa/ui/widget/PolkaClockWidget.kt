package com.brilaro.supadupa.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.launcher3.LauncherAppState
import com.android.launcher3.Workspace
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication

import javax.inject.Inject

import unnamed.SettingsStore

/**
 * The launcher's own clock widget: a PolkaClockView two rows high across the whole workspace
 * width.
 */
class PolkaClockWidget {

    @Inject lateinit var preferenceStore: SettingsStore

    val spanY = 2

    init {
        SupadupaApplication.injector.inject(this)
    }

    /**
     * The workspace column count from the settings.
     */
    fun getSpanX(context: Context): Int {
        val columns = LauncherAppState.getInstance(context).invariantDeviceProfile.numColumns
        return preferenceStore.getInt(SettingsStore.workspaceColumnsKey, columns)
    }

    fun createView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.widget_polka_clock, parent, false)

    /**
     * Puts the clock on the workspace, ahead of the apps.
     */
    fun addTo(workspace: Workspace) {
        workspace.addWidgetView(createView(workspace.context, workspace), getSpanX(workspace.context), spanY)
    }
}
