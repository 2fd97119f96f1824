/*
 * Holds the suspended state of AdIdManagerImplCommon.a; each resumption stores the result, marks
 * the label and calls a again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for the ad id lookup; resumes by calling back into the manager.
class AdIdContinuation(
    @JvmField val manager: AdIdManagerImplCommon,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedManager: AdIdManagerImplCommon? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting only the top bit keeps the lower bits: a label of 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return AdIdManagerImplCommon.a(manager, this)
    }
}
