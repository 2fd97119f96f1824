@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * Emits the running result once for every upstream value.
 */
class RunningFoldCollector(
    val accumulator: Ref.ObjectRef<Any?>,
    val operation: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The first value seeds the accumulator; later values are folded into it by the operation
        val current = accumulator.element
        // NULL marks an unseeded accumulator; the identity check keeps a real null value from
        // being taken as unseeded.
        accumulator.element = if (current === NULL) value else operation(current, value)
        downstream.emit(accumulator.element)
    }
}
