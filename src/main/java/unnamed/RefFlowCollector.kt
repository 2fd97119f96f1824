/*
 * Keeps only the latest emitted value in the shared ref, overwriting any earlier one.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

public class RefFlowCollector<T>(val holder: Ref.ObjectRef<T?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        holder.element = value
    }
}
