/*
 * Holds one shared composable lambda that takes a String and draws nothing, so a ChannelListWidget
 * slot can be filled with an empty item.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of ChannelListWidget, created once and reused.
 */
object `ComposableSingletons$ChannelListWidgetKt` {
    @Suppress("ClassName")
    internal val `lambda$-1883511624`: @Composable (String) -> Unit = composableLambdaInstance(
        key = -1883511624, tracked = false
    ) @Composable { _: String -> } as @Composable (String) -> Unit
}
