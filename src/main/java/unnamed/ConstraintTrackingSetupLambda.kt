/*
 * Runs a worker's constraint-tracking setup as a coroutine body. Invoking it builds a fresh
 * instance bound to the given completion and starts its state machine. The first pass calls the
 * suspending setup and returns either its result or the suspension marker. If the setup suspended,
 * the resumed pass returns the value it was resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

class ConstraintTrackingSetupLambda(@JvmField val worker: ConstraintTrackingWorker, continuation: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {
    /**
     * This is 0 before the setup call and 1 once the call has been issued. It is set before the
     * call so that a resume lands in the second branch.
     */
    @JvmField
    var resumeLabel = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ConstraintTrackingSetupLambda(worker, completion as kotlin.coroutines.Continuation<Any?>?)

    /**
     * Each invocation gets a new instance, so resumeLabel starts at 0 on every run and this object
     * can be invoked repeatedly.
     */
    override fun invoke(p1: CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (create(p1, completion) as ConstraintTrackingSetupLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (resumeLabel) {
            0 -> {
                result.throwOnFailure()
                resumeLabel = 1
                val o1 = worker.setupAndRunConstraintTrackingWork(this as kotlin.coroutines.Continuation<*>)
                if (o1 === coroutineSuspended) coroutineSuspended else o1
            }
            1 -> {
                result.throwOnFailure()
                result.getOrNull()
            }
            else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); null }
        }
    }
}
