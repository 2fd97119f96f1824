/*
 * Holds two shared composable lambdas that show HangmanGameScreen full-size on a Surface with a
 * preview view model, one under the ROBOT theme and one under PSYCHEDELIC.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * Composable lambda instances of HangmanGameScreen, created once and reused.
 */
object `ComposableSingletons$HangmanGameScreenKt` {
    @Suppress("ClassName")
    internal val `lambda$1114114226`: @Composable () -> Unit = composableLambdaInstance(
        key = 1114114226, tracked = false
    ) @Composable {
        // This body is the same as the lambda below except for the theme argument, so the two show
        // one screen under each theme.
        HangmanThemeProvider(
            theme = HangmanTheme.ROBOT
        ) {
            // previewViewModel() runs inside the composable body, so the view model is requested
            // on composition rather than captured when the lambda is created.
            Surface(modifier = Modifier.fillMaxSize()) { HangmanGameScreen(viewModel = previewViewModel()) }
        }
    } as @Composable () -> Unit

    @Suppress("ClassName")
    internal val `lambda$-1167595423`: @Composable () -> Unit = composableLambdaInstance(
        key = -1167595423, tracked = false
    ) @Composable {
        HangmanThemeProvider(
            theme = HangmanTheme.PSYCHEDELIC
        ) {
            Surface(modifier = Modifier.fillMaxSize()) { HangmanGameScreen(viewModel = previewViewModel()) }
        }
    } as @Composable () -> Unit
}
