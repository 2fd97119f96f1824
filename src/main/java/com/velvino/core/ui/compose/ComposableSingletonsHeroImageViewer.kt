/*
 * Holds one shared composable lambda that places HeroImageViewerPreview on a Surface filled with
 * the current MaterialTheme background color.
 */
package com.velvino.core.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances of HeroImageViewer, created once and reused.
 */
object `ComposableSingletons$HeroImageViewerKt` {
    @Suppress("ClassName")
    internal val `lambda$-1966347822`: @Composable () -> Unit = composableLambdaInstance(
        key = -1966347822, tracked = false
    ) @Composable {
        // The color is read from MaterialTheme during composition, so the surface follows
        // whichever theme encloses the call.
        Surface(
            color = MaterialTheme.colorScheme.background
        ) { HeroImageViewerPreview() }
    } as @Composable () -> Unit
}
