/*
 * Emits a value held in previousKey once. It takes the element, clears it to null, and passes it
 * on, turning the NULL sentinel back into null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
private suspend fun DistinctUntilChangedCollector(
    previousKey: Ref.ObjectRef<Any?>,
    collector: FlowCollector<Any?>
) {
    val key = previousKey.element ?: return
    previousKey.element = null
    collector.emit(if (key === NULL) null else key)
}
