/*
 * Turns snapshot reads on a Transition into produced state for as long as the producing scope is
 * active.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

public class TransitionStateProducer(
    private val transition: Transition<*>,
    private val state: State<*>
) : suspend (ProduceStateScope<Any?>) -> Unit {
    public override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        // snapshotFlow emits again only when the state read by the lambda changes to a distinct
        // value. collect suspends until the scope is cancelled.
        snapshotFlow(DispatchLambda(transition, 2))
            .collect(UiEventCollector(scope, transition, 0, state))
    }
}
