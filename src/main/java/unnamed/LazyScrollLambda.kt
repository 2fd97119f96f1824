/*
 * Starts a ListScrollCoroutine for a lazy list in the given scope, choosing the coroutine's mode
 * number from this lambda's mode.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Modes 0 and 1 always launch a scroll; modes 2 and 3 launch one only when the list can scroll that way.
class LazyScrollLambda(val listState: LazyListState, val scope: CoroutineScope, val mode: Int) : () -> Any {
    /**
     * Same fields, with scope and list state given in swapped order.
     */
    constructor(scope: CoroutineScope, listState: LazyListState, mode: Int) : this(listState, scope, mode)

    override fun invoke(): Any = when (mode) {
        0 -> {
            scope.launch(block = ListScrollCoroutine(listState, null, 0))
            Unit
        }
        1 -> {
            scope.launch(block = ListScrollCoroutine(listState, null, 1))
            Unit
        }
        // apply returns the checked flag, so modes 2 and 3 yield a Boolean where 0 and 1 yield
        // Unit.
        2 -> listState.canScrollBackward.apply {
            if (this) {
                scope.launch(block = ListScrollCoroutine(listState, null, 3))
            }
        }
        else -> listState.canScrollForward.apply { if (this) scope.launch(block = ListScrollCoroutine(listState, null, 2)) }
    }
}
