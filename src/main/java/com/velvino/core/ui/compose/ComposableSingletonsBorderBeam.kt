package com.velvino.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of BorderBeam, created once and reused.
 */
object `ComposableSingletons$BorderBeamKt` {
    /**
     * Renders BorderBeamPreview directly, with no wrapper.
     */
    @Suppress("ClassName")
    internal val `lambda$2029768411`: @Composable () -> Unit = composableLambdaInstance(
        key = 2029768411, tracked = false
    ) @Composable { BorderBeamPreview() } as @Composable () -> Unit
}
