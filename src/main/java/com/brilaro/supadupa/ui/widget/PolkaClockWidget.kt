package com.brilaro.supadupa.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

    fun createView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.widget_polka_clock, parent, false)

    /**
     * Puts the clock on the workspace, ahead of the apps. It asks for more columns than any grid
     * has, so each time the pages are built it takes all of the columns that the settings give.
     */
    fun addTo(workspace: Workspace) {
        workspace.addWidgetView(createView(workspace.context, workspace), Int.MAX_VALUE, spanY)
    }
}
