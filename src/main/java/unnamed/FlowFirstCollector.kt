/*
 * Collects flow through a MutableStateFlowEmitter that shares the result holder, scope and
 * deferred. If the holder is still null afterwards, deferred is completed with a failure Result
 * holding NoSuchElementException. Any thrown error completes deferred exceptionally and then
 * propagates.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class FlowFirstCollector(private val flow: Flow<*>, private val deferred: CompletableDeferred<Any?>) {
    suspend fun collectFirst(coroutineScope: CoroutineScope) {
        try {
            val result = Ref.ObjectRef<Any?>()
            flow.collect(MutableStateFlowEmitter(result, coroutineScope, deferred))
            if (result.element == null) {
                deferred.complete(Result.failure<Any?>(NoSuchElementException("Flow is empty")))
            }
        } catch (throwable: Throwable) {
            deferred.completeExceptionally(throwable)
            throw throwable
        }
    }
}
