/*
 * Passes color and content straight to the lookahead animation visual debugging composable.
 */
package unnamed

import androidx.compose.animation.CustomizedLookaheadAnimationVisualDebugging
import androidx.compose.runtime.Composable

@Composable
private fun LookaheadDebugContent(color: androidx.compose.ui.graphics.Color, content: @Composable () -> Unit) {
        CustomizedLookaheadAnimationVisualDebugging(color, content)
    }
