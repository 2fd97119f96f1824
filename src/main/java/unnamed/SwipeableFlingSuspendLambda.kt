/*
 * Launches MotionSettleCoroutine in the receiver scope with the state and velocity, returning
 * without waiting for it.
 */
package unnamed

import androidx.compose.material.SwipeableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.swipeableFling(state: SwipeableState<*>, velocity: Float) {
    val scope = this
    scope.launch(block = MotionSettleCoroutine(state, velocity, null, 3))
}
