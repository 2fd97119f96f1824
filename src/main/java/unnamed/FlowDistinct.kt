/*
 * Provides distinctUntilChanged variants that wrap a flow in DistinctUntilChangedFlow. One
 * identity selector and one equality check are shared as default instances, so wrapping an
 * already-wrapped flow can be detected by reference.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * These are singletons on purpose: their identity is what distinctFlowOf compares.
 */
private val defaultKeySelector: (Any?) -> Any? = { it }

private val defaultAreEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }

public fun <T : Any?> Flow<T>.distinctUntilChangedWith(areEquivalent: Function2<T, T, Boolean>): DistinctUntilChangedFlow<T> = distinctFlowOf(this, defaultKeySelector as (T) -> T, areEquivalent)

/**
 * A StateFlow is returned as is, because it already drops equal consecutive values.
 */
public fun <T : Any?> Flow<T>.distinctUntilChanged(): Flow<T> = if (this is StateFlow<*>) this as Flow<T> else distinctFlowOf(this, defaultKeySelector as (T) -> T, defaultAreEquivalent as Function2<T, T, Boolean>)

public fun <T : Any?, K : Any?> Flow<T>.distinctUntilChangedBy(keySelector: Function1<T, K>): DistinctUntilChangedFlow<T> = distinctFlowOf(this, keySelector, defaultAreEquivalent as (K, K) -> Boolean)

// Reuses the flow when it already uses the same selector and equivalence
public fun <T : Any?, K> distinctFlowOf(flow: Flow<T>, keySelector: (T) -> K, areEquivalent: (K, K) -> Boolean): DistinctUntilChangedFlow<T> {
    // The check uses ===, so only the same lambda instances match; an equal but separately created
    // lambda produces a new wrapper.
    return if (flow is DistinctUntilChangedFlow<*> && flow.keySelector === keySelector && flow.areEquivalent === areEquivalent) {
        flow as DistinctUntilChangedFlow<T>
    } else {
        DistinctUntilChangedFlow(flow, keySelector, areEquivalent)
    }
}
