/*
 * Holds the state of a suspended decode call on an animated image decoder. When the coroutine
 * resumes, invokeSuspend records the resumed Result and re-enters decode with this object, so
 * decode can continue from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.gif.AnimatedImageDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AnimatedDecodeContinuation(
    val decoder: AnimatedImageDecoder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var resultA: Any? = null
    var result: Any? = null
    var label = 0
    var flagRef: Ref.BooleanRef? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this entry into decode as a resumption, not a fresh
        // call, and keeps the lower bits as the saved step.
        this.label = this.label or Int.MIN_VALUE
        // Resumes decode with this object as its continuation
        return this.decoder::decode.startCoroutineUninterceptedOrReturn(this)
    }
}
