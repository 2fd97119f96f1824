/*
 * Suspends while the receiver's collect runs with the given collector, returning its result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CollectableFlow.FlowCollectContinuation2(collector: FlowCollector<Any?>) = collect(collector)
