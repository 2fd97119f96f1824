/*
 * Holds five nullable strings with no defaults, so Kotlin callers pass each one.
 */
package com.velvino.core.config.model

data class Css(
    val blurb:String?,
    val quotes:String?,
    val spotlight_quotes:String?,
    val spotlight_blurb:String?,
    val spotlight_counter250:String?
)
