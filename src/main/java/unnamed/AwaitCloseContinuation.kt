/*
 * Holds the saved state of a suspended awaitClose call, and when resumed hands the outcome back to
 * awaitClose so that it continues from the point recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspension state of [awaitClose]; resuming re-enters it with this state.
 */
internal class AwaitCloseContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var producer: ProducerScope<*>? = null
  @JvmField var block: Function0<*>? = null
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Stores the raw result, which may hold a failure, for the re-entered function to check.
    this.result = result.value
    // The sign bit marks the label as a resume of this continuation, while the lower bits keep the
    // suspension point.
    label = label or Int.MIN_VALUE
    val awaitClose: suspend ProducerScope<*>.(() -> Unit) -> Unit = ProducerScope<*>::awaitClose
    @Suppress("UNCHECKED_CAST")
    return (awaitClose as (ProducerScope<*>?, (() -> Unit)?, Continuation<Any?>) -> Any?).invoke(null, null, this)
  }
}
