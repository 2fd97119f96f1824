/*
 * Suspends on the source fetch and stores its result in a shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LoadCoroutine(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val source: DataSource3
) {
    suspend fun load() {
        resultRef.element = source.fetch()
    }
}
