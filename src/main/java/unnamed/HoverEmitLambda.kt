/*
 * Runs a single hover emission on an AbstractClickableNode as a coroutine body taking a
 * CoroutineScope: invoke builds a fresh copy through create and runs it at once, and invokeSuspend
 * emits the event and returns Unit without suspending.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

// Emits a hover enter (mode 0) or a hover exit (any other mode) for the node.
class HoverEmitLambda(
  val node: AbstractClickableNode,
  completion: Continuation<Any?>?,
  val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (mode) {
      // Any mode other than 0 becomes 1, so the copy always emits the same event as the original.
      0 -> return HoverEmitLambda(node, completion as Continuation<Any?>, 0)
      else -> return HoverEmitLambda(node, completion as Continuation<Any?>, 1)
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation<*>) as HoverEmitLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
    // A failed result is rethrown here, before any event is emitted.
    result.getOrThrow()
    when (mode) {
      0 -> AbstractClickableNode.emitHoverEnter(node)
      else -> AbstractClickableNode.emitHoverExit(node)
    }
    return Unit
  }
}
