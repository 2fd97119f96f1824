/*
 * Collects a flow into a shared reference that must start out holding the NULL marker. A second
 * emission fails because the slot no longer holds NULL, even when the first value was a real null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

internal class SingleElementCollector<T>(
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        require(result.element === NULL) { "Flow has more than one element" }
        result.element = value
    }
}
