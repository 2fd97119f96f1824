/*
 * Holds the saved state of a suspended call into zzgce.zzj (resume result, label, timestamp,
 * mutex) and re-enters that call with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.internal.ads.zzgce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class LockContinuation2 (
    val owner: zzgce,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var timestamp: Long = 0L
    public var state: Result<Any?> = Result.success(null)
    public var label: Int = 0
    public var mutex: Mutex? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.state = `$result`
        // Sets the sign bit of label before this frame goes back to zzj.
        this.label = this.label or Int.MIN_VALUE
        return zzgce.zzj(owner, this)
    }
}
