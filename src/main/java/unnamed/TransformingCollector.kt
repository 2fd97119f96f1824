@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Folds each emitted value into target. For example, a summing transform over 1, 2, 3 leaves 6.
 */
class TransformingCollector(private val target: Ref.ObjectRef<Any?>, private val transform: suspend (Any?, Any?) -> Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val element = target.element
        // NULL marks that nothing has been collected yet, so the first value is stored as is
        target.element = if (element !== NULL) transform(element, value) else value
    }
}
