/*
 * Immutable bundle of layout, title, style and sharing options passed as one value.
 */
package com.velsalin.fireworklibrary.models

data class UiAttributes(
    val customLayout:Int,
    val showTitle:Boolean,
    val textStyle:Int,
    val imageStyle:Int,
    val titlePosition:Int,
    val enableShare:Boolean
)
