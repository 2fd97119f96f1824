package unnamed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope

// Predicate that checks whether the shared transition scope reports an active transition.
@OptIn(ExperimentalSharedTransitionApi::class)
class TransitionActiveCheck(
    private val scope: SharedTransitionScope,
    private val marker: Int,
) : () -> Boolean {
    /**
     * marker is never read; the result depends only on the scope.
     */
    override fun invoke(): Boolean = scope.isTransitionActive
}
