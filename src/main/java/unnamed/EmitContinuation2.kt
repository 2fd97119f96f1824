/*
 * Suspends while the owner emits null, returning the emit result.
 */
package unnamed

suspend fun emitContinuation2(owner: ActiveEmitCollector) =
    owner.emit(null)
