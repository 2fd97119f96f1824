/*
 * Holds the suspended state of an awaitConstraintsNotMet call and, when resumed, re-enters that
 * function with itself so it continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.workers.awaitConstraintsNotMet

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function3

class AwaitConstraintsContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var label: Int = 0

    var lastResult: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Setting the top bit tells the callee it is being resumed, so it reads its state here
        // instead of starting over.
        label = label or Int.MIN_VALUE
        // Resumes the suspended call with null arguments; the saved state is read from this continuation
        val awaitFunction = ::awaitConstraintsNotMet as Function3<Any?, Any?, Continuation<Any?>, Any?>
        return awaitFunction(null, null, this)
    }
}
