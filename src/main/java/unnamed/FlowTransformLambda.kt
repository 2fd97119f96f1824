package unnamed

import kotlinx.coroutines.flow.FlowCollector

// ── Flow transform suspend lambda ────────────────────────────────────────────

/**
 * Applies [transform] to [value] and emits the result.
 */
suspend fun FlowCollector<Any>.emitTransformed(value: Any, transform: suspend (Any) -> Any) {
    // If transform throws, nothing is emitted and the exception propagates.
    val transformed = transform(value)
    emit(transformed)
}
