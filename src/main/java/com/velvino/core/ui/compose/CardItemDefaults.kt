package com.velvino.core.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Value is in dp; convert with LocalDensity before pixel drawing.
 */
val CardCornerRadius: Dp = 12.dp

/** Shadow elevation for stacked cards. */
val CardStackShadowElevation: Dp = 20.dp
