/*
 * Holds an optional option, link and count, each null unless given.
 */
package com.brilaro.supadupa.entity

data class SettingsSectionOption(
    val option: SettingsOption? = null,
    val link: SettingsSectionLink? = null,
    val count: Int? = null
)
