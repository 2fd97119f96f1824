/*
 * Holds the suspended state of zzgce.zzh between resumptions: invokeSuspend stores the incoming
 * result, marks the label and re-enters zzh with this object, so zzh can continue from its saved
 * point with the mutex still at hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Continuation of zzgce.zzh: keeps the held mutex, the last result and the resume label.
class LockContinuation5(
    @JvmField val owner: zzgce,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so the low bits keep the resume point,
        // e.g. label 2 becomes 2 or the sign bit.
        label = label or Int.MIN_VALUE
        return zzgce.zzh(owner, this)
    }
}
