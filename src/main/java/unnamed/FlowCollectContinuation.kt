/*
 * Keeps the state of a suspended AbstractFlow.collect call: the flow, the resumed result, a
 * SafeCollector and one saved value. On resume it calls collect again with itself, so execution
 * continues at the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowCollectContinuation(
    val flow: AbstractFlow<*>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var label: Int = 0

    var result: Any? = null

    var safeCollector: SafeCollector<*>? = null

    var savedValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks this as a resume, so collect reads label and the saved fields
        // instead of starting over.
        label = label or Int.MIN_VALUE
        // Resumes collect with a null collector; the saved state is read from this continuation
        val collect = AbstractFlow<Any?>::collect as Function3<AbstractFlow<*>, Any?, Continuation<Any?>, Any?>
        return collect(flow, null, this)
    }
}
