/*
 * Wraps a SharedFlow so that every collector first runs onSubscribe through
 * SubscribedFlowCollector. The replay cache comes straight from the original.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow<T>(
    private val original: SharedFlow<T>,
    private val onSubscribe: suspend FlowCollector<T>.() -> Unit
) : SharedFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        original.collect(SubscribedFlowCollector(collector, onSubscribe))
        // Reached only if the original's collect returns; this call ends the Nothing-typed
        // function.
        CoroutineFailures.throwKotlinNothing()
    }

    override val replayCache: List<T>
        get() = original.replayCache
}
