/*
 * Runs a scroll block with the owner's scroll-in-progress state set to true and then resets it to
 * false.
 */
package unnamed

import androidx.compose.foundation.gestures.Scroll2DScope

class ScrollStateToggleLambda(
    private val owner: Scroll2DStateHolder,
    private val block: suspend Scroll2DScope.() -> Unit
) : suspend (Scroll2DScope) -> Unit {
    override suspend fun invoke(scope: Scroll2DScope) {
        Scroll2DStateHolder.scrollInProgressState(owner).value = true
        try {
            scope.block()
        } finally {
            Scroll2DStateHolder.scrollInProgressState(owner).value = false
        }
    }
}
