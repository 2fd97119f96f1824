/*
 * Emits a running fold downstream. Each value is combined with the value held in a shared ref, the
 * result is stored back in the ref, and that result is then emitted. For example, a sum that
 * starts at 0 over 1, 2, 3 emits 1, 3 and 6.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TransformingFlowCollector(
    private val runningReduce: Ref.ObjectRef<Any?>, private val operation: suspend (Any?, Any?) -> Any?,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The ref is written before the emit, so the next value folds onto this result even if the
        // emit suspends.
        runningReduce.element = operation(runningReduce.element, value)
        collector.emit(runningReduce.element)
    }

}
