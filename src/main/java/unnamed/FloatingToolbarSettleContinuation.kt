/*
 * Holds the state of settleFloatingToolbar between suspension points, including its animation
 * spec, offset reference and intermediate value. invokeSuspend stores the incoming result and sets
 * the sign bit of label. It then calls settleFloatingToolbar again with null and zero arguments
 * and this continuation, so the function resumes from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.settleFloatingToolbar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FloatingToolbarSettleContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion)
{
    var animationSpec: AnimationSpec<Float>? = null
    var label: Int = 0
    var offsetRef: Ref.FloatRef? = null
    var result: Result<Any?>? = null
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE   // marks the call as a resumption
        return settleFloatingToolbar(null, 0f, null, null, this)
    }
}
