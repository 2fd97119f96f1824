/*
 * Continuation frame for a suspending zzgce.zzn call. It stores the helper, a start time, a Mutex
 * and the last result, so invokeSuspend can re-enter zzn and continue after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation3(
    @JvmField val helper: zzgce,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var startTime: Long = 0L
    @JvmField var mutex: Mutex? = null
    @JvmField var result: Result<Any?>? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption, so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        // The helper is passed explicitly with this frame, because zzn is called through the class
        // rather than on an instance.
        return zzgce.zzn(helper, this)
    }
}
