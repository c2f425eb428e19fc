/*
 * Holds a mutable name and value, both nullable and null by default.
 */
package com.brilaro.supadupa.entity

data class NameValuePair(
    var name: String? = null,
    var value: String? = null
)
