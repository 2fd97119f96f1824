/*
 * Keeps the state of a suspended joinAll over a collection of jobs. The iterator, current element,
 * current job and index survive each suspension until every job has been joined.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class JoinAllContinuation(
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  var savedReceiver: Any? = null

  var savedCollection: Any? = null

  var iterator: Iterator<*>? = null

  var savedElement: Any? = null

  var savedJob: Any? = null

  var savedIndex: Int = 0

  var result: Result<kotlin.Any?>? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // The sign bit is set before re-entering, so joinAll resumes at its saved point rather than
    // starting the collection over.
    label = label or Int.MIN_VALUE
    // Re-enters the suspended joinAll() with this continuation; the receiver is restored from the saved state
    val joinAll: suspend (Collection<Job>) -> Unit = Collection<Job>::joinAll
    @Suppress("UNCHECKED_CAST")
    return (joinAll as Function2<Collection<Job>?, Continuation<kotlin.Any?>, kotlin.Any?>).invoke(null, this)
  }
}
