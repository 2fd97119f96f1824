/*
 * Holds one shared composable lambda that renders BeforeAfterSliderPreview, so callers reuse a
 * single instance rather than building a new one.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of BeforeAfterSlider, created once and reused.
 */
object `ComposableSingletons$BeforeAfterSliderKt` {
    @Suppress("ClassName")
    internal val `lambda$-825065912`: @Composable () -> Unit = composableLambdaInstance(
        key = -825065912, tracked = false
    ) @Composable { BeforeAfterSliderPreview() } as @Composable () -> Unit
}
