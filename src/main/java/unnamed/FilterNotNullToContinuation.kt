/*
 * Holds the state of a suspended filterNotNullTo call on a ReceiveChannel, so the call can be
 * resumed after it suspends. Its fields keep the receiver, destination collection, iterator,
 * current element and state counters between suspensions. invokeSuspend re-enters filterNotNullTo
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterNotNullToContinuation(
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  var savedReceiver: Any? = null

  var destination: Collection<*>? = null

  var savedState: Any? = null

  var channel: ReceiveChannel<*>? = null

  var savedElement: Any? = null

  var iterator: ChannelIterator<*>? = null

  var consumeState: Int = 0

  var loopState: Int = 0

  var elementState: Int = 0

  var result: Result<kotlin.Any?>? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // Setting the sign bit on label lets the re-entered function tell a resumption from a fresh
    // call, so it must be set before the call below.
    label = label or Int.MIN_VALUE
    // Re-enters the suspended filterNotNullTo() with this continuation; receiver and destination come from the saved state
    val filterNotNullTo: suspend (ReceiveChannel<kotlin.Any?>, MutableCollection<kotlin.Any>) -> MutableCollection<kotlin.Any> =
      ReceiveChannel<kotlin.Any?>::filterNotNullTo
    @Suppress("UNCHECKED_CAST")
    return (filterNotNullTo as Function3<ReceiveChannel<kotlin.Any?>?, MutableCollection<kotlin.Any>?, Continuation<kotlin.Any?>, kotlin.Any?>)
      .invoke(null, null, this)
  }
}
