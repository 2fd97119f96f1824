package com.velvino.core.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of BreakingNewsCard, created once and reused.
 */
object `ComposableSingletons$BreakingNewsCardKt` {
    /**
     * Bare BreakingNewsCard preview, reused as the content of the MaterialTheme lambda below;
     * changing it changes both.
     */
    @Suppress("ClassName")
    internal val `lambda$-973311185`: @Composable () -> Unit = composableLambdaInstance(
        key = -973311185, tracked = false
    ) @Composable { BreakingNewsCardPreview() } as @Composable () -> Unit

    /**
     * Wraps the content above in the default MaterialTheme.
     */
    @Suppress("ClassName")
    internal val `lambda$-1875622013`: @Composable () -> Unit = composableLambdaInstance(
        key = -1875622013, tracked = false
    ) @Composable { MaterialTheme(content = `lambda$-973311185`) } as @Composable () -> Unit
}
