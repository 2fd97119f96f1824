/*
 * Suspends until composition has run after the seekable transition's target state changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.SeekableTransitionState

internal suspend fun SeekableTransitionContinuation(transitionState: SeekableTransitionState<*>) {
    transitionState.waitForCompositionAfterTargetStateChange()
}
