package com.velvino.core.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Value is in dp; convert with LocalDensity before pixel drawing.
 */
val cardCornerRadius: Dp = 12.dp

/** Shadow elevation for stacked cards. */
val CardStackShadowElevation: Dp = 20.dp

/**
 * The theme the card overlays draw in: the app's Material theme around the content.
 */
@Composable
fun CardItemTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
