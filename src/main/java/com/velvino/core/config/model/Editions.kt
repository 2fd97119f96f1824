/*
 * Holds one edition's titles and optional logo settings, all kept as strings.
 */
package com.velvino.core.config.model

data class Editions (
        val abb: String,
        val title: String,
        val stitle: String?,
        val title_hi: String?,
        val logowidth: String?,
        val logoapplink: String?
)
