/*
 * Holds one shared composable lambda that takes a String and draws nothing, so a SwipeListWidget
 * slot can be filled with an empty item.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of SwipeListWidget, created once and reused.
 */
object `ComposableSingletons$SwipeListWidgetKt` {
    @Suppress("ClassName")
    internal val `lambda$1316270708`: @Composable (String) -> Unit = composableLambdaInstance(
        key = 1316270708, tracked = false
    ) @Composable { _: String -> } as @Composable (String) -> Unit
}
