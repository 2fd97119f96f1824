package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowKt

private class StateInContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: Any? = null
    var started: Any? = null
    var initialValue: Any? = null
    var upstream: Any? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        // Re-enters stateIn with this continuation. Scope, started, initial value and upstream are
        // restored from its fields.
        return FlowKt.stateIn(null, null, this)
    }
}
