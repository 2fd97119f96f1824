/*
 * Holds the suspended state of a coroutine inside AdSelectionManagerImplCommon.e. Resuming stores
 * the result, flags label, and calls e again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdSelectionContinuation(val manager: AdSelectionManagerImplCommon, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return AdSelectionManagerImplCommon.e(manager, null, this)
    }
}
