/*
 * Holds the suspended state of zzgce.zzq, namely a saved long, a mutex, the resumed result and a
 * step label. Each resume records the result, marks the label and calls zzgce.zzq again with 0L
 * and itself.
 */
package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class ResumeContinuation(
    val owner: zzgce,
    completionContinuation: Continuation<Any?>?
) : ContinuationImpl(completionContinuation) {
    var savedLong: Long = 0L
    var mutex: Mutex? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return zzgce.zzq(owner, 0L, this)
    }
}
