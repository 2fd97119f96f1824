/*
 * Holds the suspended state of EmitCollector.emit. When resumed, it stores the result, sets the
 * top bit of label and re-enters emit with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation9(
  val collector: EmitCollector,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var spilledValue: Any? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return collector.emit(null, this)
  }
}
