/*
 * Suspending step that emits null through the held FlowCollectorAdapter and returns its result.
 */
package unnamed

class OwnerContinuation(private val owner: FlowCollectorAdapter) {

    suspend fun resume(): Any? {
        return owner.emit(null)
    }
}
