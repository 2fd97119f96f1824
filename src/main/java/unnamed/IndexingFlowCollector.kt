package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Counts elements, prefixing each with its index, forwarding to [downstream]. */
private class IndexingFlowCollector(
    private val downstream: FlowCollector<IndexedValue<Any?>>,
    private val index: Ref.IntRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Post-increment on the shared counter: the first value gets index 0 and the next call
        // reads 1.
        val index = this.index.element++
        // A negative index means the counter wrapped past Int.MAX_VALUE
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(index, value))
    }
}
