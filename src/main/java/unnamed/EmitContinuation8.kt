/*
 * Suspending step that emits null through the held TransformLatestCollector and returns its
 * result.
 */
package unnamed

class EmitContinuation8(private val collector: TransformLatestCollector) {

    suspend fun resume(): Any? {
        return collector.emit(null)
    }
}
