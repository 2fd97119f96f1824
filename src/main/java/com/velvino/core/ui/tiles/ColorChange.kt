package com.velvino.core.ui.tiles

import androidx.compose.ui.graphics.Color
import com.velvino.core.ui.compose.toComposeColor

/**
 * The colour of the hex code colorCode (with or without "#"); this colour when the code is empty
 * or does not parse.
 */
fun Color.Change(colorCode: String?): Color {
    if (colorCode.isNullOrEmpty()) return this
    return try {
        colorCode.toComposeColor()
    } catch (e: IllegalArgumentException) {
        this
    }
}
