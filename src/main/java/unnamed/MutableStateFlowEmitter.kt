/*
 * Collects values into one shared MutableStateFlow. The first emission creates the flow and
 * completes the deferred with a holder that pairs the flow with the scope's job. Later emissions
 * just overwrite the flow's value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job

/**
 * Reuses and emits values through an existing [MutableStateFlow], or creates one on first emission.
 */
class MutableStateFlowEmitter(
    val flowHolder: Ref.ObjectRef<MutableStateFlow<Any?>?>,
    val scope: CoroutineScope,
    val deferred: CompletableDeferred<Result<Any?>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val existing = flowHolder.element
        if (existing != null) {
            existing.value = value
        } else {
            val stateFlow = MutableStateFlow(value)
            // Completes the deferred before storing the flow, and once the element is non-null,
            // each later emission through this holder takes the update branch above.
            deferred.complete(Result.success(StateFlowHolder(stateFlow, scope.coroutineContext.job)))
            flowHolder.element = stateFlow
        }
    }
}
