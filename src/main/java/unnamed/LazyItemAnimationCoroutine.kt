/*
 * Runs one command on a lazy layout item's animations. Variant 0 snaps visibility to 1f, 1 stops
 * the placement delta animation, and 2 or any other value stops visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import kotlinx.coroutines.CoroutineScope

private class LazyItemAnimationCoroutine(
    private val variant: Int,
    private val animation: LazyLayoutItemAnimation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> animation.visibilityAnimation.snapTo(1f)
            1 -> animation.placementDeltaAnimation.stop()
            2 -> animation.visibilityAnimation.stop()
            else -> animation.visibilityAnimation.stop()
        }
    }
}
