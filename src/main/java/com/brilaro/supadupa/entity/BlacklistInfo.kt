/*
 * Pairs an app entry with a mutable enabled flag that starts false.
 */
package com.brilaro.supadupa.entity

import com.android.launcher3.AppInfo

data class BlacklistInfo(
    val info: AppInfo,
    var enabled: Boolean = false
)
