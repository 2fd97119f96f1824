/*
 * Wraps an upstream flow and makes a new previous-key holder on each collect, so separate
 * collections never share a key. The holder starts at the NULL sentinel rather than null.
 * Filtering goes to DistinctUntilChangedFilter with this flow's keySelector and areEquivalent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref

public class DistinctUntilChangedFlow(
    private val upstream: Flow<Any>,
    @JvmField public val keySelector: (Any) -> Any,
    @JvmField public val areEquivalent: (Any, Any) -> Boolean
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        val previousKey = Ref.ObjectRef<Any>()
        previousKey.element = NULL
        upstream.collect(DistinctUntilChangedFilter(this, previousKey, collector))
    }
}
