/*
 * Holds a velocity field, the resumed outcome and a label for a suspended onPostFling call of the
 * nested scroll connection.
 */
package unnamed

import androidx.compose.material3.`LegacyEnterAlwaysScrollBehavior$nestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPostFlingContinuation(
    val owner: `LegacyEnterAlwaysScrollBehavior$nestedScrollConnection$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var velocity: Long = 0L

    var value: Any? = null

    var label: Int = 0

    /**
     * Stores the raw Result and sets the sign bit of label. It then re-enters onPostFling with
     * zero for both velocity arguments and this object as the continuation.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value

        label = label or Int.MIN_VALUE
        return owner.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
