/*
 * Acts as a catch handler for a flow: if predicate accepts the thrown cause, it emits the fallback
 * value; otherwise it rethrows the cause unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCatchBlock(
    private val predicate: Function1<Throwable, Boolean>,
    private val value: Any?
) {
    suspend operator fun FlowCollector<Any?>.invoke(cause: Throwable) {
        if (predicate(cause)) {
            emit(value)
        } else {
            throw cause
        }
    }
}
