/*
 * Animates from the state's position, read once at the start, to target. Each value goes to
 * AppVersionContent(state, 1).
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.material.pullrefresh.PullRefreshState

suspend fun pullRefreshAnimationLambda(state: PullRefreshState, target: Float) {
    val snapshot = state.position
    animate(snapshot, target, block = AppVersionContent(state, 1))
}
