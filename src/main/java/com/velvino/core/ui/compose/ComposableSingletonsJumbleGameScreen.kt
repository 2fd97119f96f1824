package com.velvino.core.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable lambda instances of JumbleGameScreen, created once and reused.
 */
object `ComposableSingletons$JumbleGameScreenKt` {
    /**
     * Row content with a refresh icon.
     */
    @Suppress("ClassName")
    internal val `lambda$581954981`: @Composable (RowScope) -> Unit = composableLambdaInstance(
        key = 581954981, tracked = false
    ) @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.Default.Refresh, contentDescription = null, modifier = Modifier.size(16.dp), tint = NeonCyan
        )
    } as @Composable (RowScope) -> Unit

    /**
     * AnimatedContent content for an Int target state.
     */
    @Suppress("ClassName")
    internal val `lambda$-1678652765`: @Composable AnimatedContentScope.(
            Int
        ) -> Unit = composableLambdaInstance(
        key = -1678652765, tracked = false
    ) @Composable { _: AnimatedContentScope, _: Int ->
    } as @Composable AnimatedContentScope.(Int) -> Unit
}
