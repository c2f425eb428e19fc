/*
 * Names a drawable by its name within an icon pack's package.
 */
package com.brilaro.supadupa.entity

data class SupadupaIcon(
    val iconPackPackage: String,
    val drawableName: String
)
