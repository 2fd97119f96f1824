/*
 * Holds the suspended state of DataRepository.getQuizDetail. On resume, invokeSuspend stores the
 * outcome and flags label, then re-enters getQuizDetail with this object; detail keeps an
 * intermediate value across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.velvino.core.io.DataRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class QuizDetailContinuation(@JvmField val receiver: DataRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  @JvmField var detail: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the resume flag so the callee continues from its saved state.
    this.label = this.label or Int.MIN_VALUE
    return this.receiver.getQuizDetail(null, this)
  }
}
