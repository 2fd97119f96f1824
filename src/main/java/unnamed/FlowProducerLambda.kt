/*
 * Collects the flow, passing each emitted value to a FlowCollectorAdapter built around the
 * producer scope with index 0.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class FlowProducerLambda(private val flow: Flow<Any>) {
    internal suspend operator fun invoke(scope: ProducerScope<Any>) {
        flow.collect(FlowCollectorAdapter(scope, 0))
    }
}
