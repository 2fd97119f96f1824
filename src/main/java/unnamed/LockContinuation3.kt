/*
 * Holds the state of a suspending call on zzgce that keeps a Mutex and a saved value across
 * suspension. Each resumption stores the result and passes this object back to zzgce.zzr.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class LockContinuation3(@JvmField val owner: zzgce, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var savedValue: Any? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // zzr receives this continuation with the label's top bit set; a label of 1 becomes
        // 0x80000001.
        return zzgce.zzr(owner, this)
    }
}
