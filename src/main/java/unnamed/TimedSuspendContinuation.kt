/*
 * Holds the suspended state of a coroutine in zzgce.zzl. Resuming stores the result, sets the top
 * bit of label while keeping its lower bits, and calls zzl again with owner and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TimedSuspendContinuation(val owner: zzgce, continuation: Continuation<Any?>?): ContinuationImpl(continuation) {

    var result: Any? = null
    var savedLong: Long = 0
    var savedObject: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return zzgce.zzl(owner, this)
    }
}
