@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation of the suspending [zzgce.zzp] call.
 */
internal class MutexLockContinuation(
    private val owner: zzgce,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Integer.MIN_VALUE sets only the sign bit, so the lower bits of state are kept across
     * resumes.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so zzp can read the outcome of the step that suspended.
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend call
        this.state = this.state or Integer.MIN_VALUE
        return zzgce.zzp(owner, this)
    }
}
