/*
 * A suspending block, run with a Scroll2DScope, that attaches that scope to a
 * TwoDimensionalScrollLogic and then runs the caller's block with the logic's nested-scroll scope,
 * suspending whenever that block suspends. create builds a fresh instance for each run and stores
 * the scope in it, and invoke starts that instance from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Scroll2DScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Scroll block that binds the 2D scroll scope to [logic] and then runs [block]
 * with the logic's nested-scroll scope.
 */
class ScrollingNestedScopeLambda(
  @JvmField val logic: TwoDimensionalScrollLogic,
  @JvmField val block: Function2<Any?, Any?, Any?>,
  continuation: Continuation<*>?
) : SuspendLambda(2, @Suppress("UNCHECKED_CAST") (continuation as Continuation<Any?>?)), Function2<Any?, Any?, Any?> {
  private var scrollScope: Any? = null
  @JvmField var label: Int = 0

  /**
   * Each run gets its own instance, so one run's scope and label never leak into another.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = ScrollingNestedScopeLambda(logic, block, completion)
    lambda.scrollScope = value
    return lambda
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as Scroll2DScope, p2 as Continuation<*>) as ScrollingNestedScopeLambda)
      .invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
    val label = this.label
    // Label 1 means the block has already been called and this is its resumption; any other
    // non-zero label is an invalid resume.
    if (label != 0) {
      if (label != 1) {
        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      val scope = scrollScope as Scroll2DScope
      val logic = this.logic
      // The logic holds the current scope before its nested-scroll scope is read and handed to the
      // block.
      TwoDimensionalScrollLogic.attachScope(logic, scope)
      val nestedScope = TwoDimensionalScrollLogic.nestedScrollScopeOf(logic)
      // The label is set before the block is called, so that a resume after suspension takes the
      // label-1 path and returns Unit.
      this.label = 1
      if (block.invoke(nestedScope, this) === suspended) {
        return suspended
      }
    }
    return Unit
  }
}
