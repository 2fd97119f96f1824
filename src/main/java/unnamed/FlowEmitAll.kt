/*
 * Forwards every value the given flow emits into the collector, suspending until that flow
 * completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowEmitAll : suspend (FlowCollector<Any?>, Flow<Any?>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, flow: Flow<Any?>) {
        collector.emitAll(flow)
    }
}
