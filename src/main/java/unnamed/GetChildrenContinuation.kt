/*
 * Carries a suspended getChildren call of GetChildrenUseCase: its public fields are reachable by
 * the use case through the continuation passed in, and invokeSuspend re-enters getChildren with
 * null and zero arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the use case's suspending children lookup; the sign bit of label marks a resumed call.
class GetChildrenContinuation(
  val useCase: GetChildrenUseCase,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var state: Any? = null

  var parentId: Any? = null

  var children: Any? = null

  var cursor: Any? = null

  var lastResult: Any? = null

  var pageItems: Any? = null

  var pageKey: Any? = null

  var offset: Int = 0

  var limit: Int = 0

  var result: Any? = null

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // Keeps the raw outcome, a success value or a wrapped failure, for getChildren to read after
    // re-entry.
    this.result = result.value
    label = label or Int.MIN_VALUE
    return useCase.getChildren(null, null, null, 0, 0, this)
  }
}
