/*
 * A callback whose action depends on which public constructor built it. The (scope, state) order
 * sets mode 0, which launches a show action, and the (state, scope) order sets mode 1, which
 * launches another action only while the tooltip is visible.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipVisibilityAction private constructor(
    private val tooltipState: BasicTooltipState,
    private val scope: CoroutineScope,
    private val mode: Int
) : () -> Any? {

    constructor(tooltipState: BasicTooltipState, scope: CoroutineScope) : this(tooltipState, scope, 1)

    constructor(scope: CoroutineScope, tooltipState: BasicTooltipState) : this(tooltipState, scope, 0)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                scope.launch { TooltipShowAction(tooltipState, null, 0).invoke(this) }
                // Returns true right after launching, without waiting for the coroutine.
                true
            }
            else -> {
                // Nothing is launched when the tooltip is not visible, and either way this mode
                // returns Unit.
                if (tooltipState.isVisible) {
                    scope.launch { AsyncActionLambda(tooltipState, null, 2).invoke(this) }
                }
                Unit
            }
        }
    }
}
