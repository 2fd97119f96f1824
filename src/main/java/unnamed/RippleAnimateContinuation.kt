/*
 * Holds the suspended state of RippleAnimation.animate between suspension and resume. The animate
 * function reads label and the stored result when called again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.internal.ripple.RippleAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Frame of [RippleAnimation.animate]; on resume it re-enters that function with itself. */
class RippleAnimateContinuation(
    @JvmField val animation: RippleAnimation,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the value or failure the resume delivered, so animate can read it once it is
     * re-entered.
     */
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the frame as resumed
        label = label or Int.MIN_VALUE
        val animate: suspend () -> Unit = animation::animate
        // Returns COROUTINE_SUSPENDED if animate suspends again, otherwise its result, which
        // finishes this frame.
        return (animate as (Continuation<Any?>) -> Any?)(this)
    }
}
