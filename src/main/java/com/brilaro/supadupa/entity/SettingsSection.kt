/*
 * Pairs an integer title with an integer icon value.
 */
package com.brilaro.supadupa.entity

data class SettingsSection(
    val title: Int,
    val icon: Int
)
