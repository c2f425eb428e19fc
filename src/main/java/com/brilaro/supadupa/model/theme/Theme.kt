/*
 * A named theme with two colour integers; equality compares all three fields.
 */
package com.brilaro.supadupa.model.theme

data class Theme(
        val title: String,
        val color1: Int,
        val color2: Int)
