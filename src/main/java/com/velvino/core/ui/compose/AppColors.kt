/*
 * Bundles the text, card and text-background colours into one value.
 */
package com.velvino.core.ui.compose

import androidx.compose.ui.graphics.Color

data class AppColors(
    val textColor: Color,
    val cardBackground: Color,
    val textBackground: Color
)
