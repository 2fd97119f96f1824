/*
 * Runs one scrollBy on a ScrollScope as a coroutine body and returns the consumed distance through
 * offsetRef, so any holder of that same Ref sees it. create copies offsetRef and delta into a new
 * instance and binds the scope passed as value; invoke calls create and then invokeSuspend
 * immediately.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// Scrolls by delta in the given scroll scope and stores the consumed amount in offsetRef.
class ScrollByLambda(
  val offsetRef: Ref.FloatRef,
  val delta: Float,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  private var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = ScrollByLambda(offsetRef, delta, completion as Continuation<Any?>)
    lambda.scope = value
    return lambda
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as ScrollScope, p2 as Continuation<*>) as ScrollByLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
    result.getOrThrow()
    // Overwrites, rather than adds to, any earlier value in offsetRef.
    offsetRef.element = (scope as ScrollScope).scrollBy(delta)
    return Unit
  }
}
