/*
 * Groups an integer title with optional integer description and empty values, null by default.
 */
package com.brilaro.supadupa.entity

data class SettingsOptionDescriptor(
    val title: Int,
    val description: Int? = null,
    val empty: Int? = null
)
