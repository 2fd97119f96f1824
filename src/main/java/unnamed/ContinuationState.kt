@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds one suspended call's result and state so that owner.proceed can resume from where it
 * stopped.
 */
public class ContinuationState(
    @JvmField val owner: CoroutineOwner,
    constraint: ContinuationImpl?
) : ContinuationImpl(constraint) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner that it is being resumed.
        state = state or Int.MIN_VALUE
        return owner.proceed(this)
    }
}
