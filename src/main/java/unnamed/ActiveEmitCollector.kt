/*
 * Wraps a downstream collector, and per value either flattens it as a Flow or forwards it after a
 * cancellation check, depending on mode.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class ActiveEmitCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        if (mode != 0) {
            downstream.emitAll(value as Flow<*>)
        } else {
            // Throws if the collecting coroutine is cancelled, so nothing is forwarded afterward.
            currentCoroutineContext().ensureActive()
            downstream.emit(value)
        }
}
