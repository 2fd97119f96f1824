/*
 * A coroutine that also serves as a ProducerScope and closes its channel whenever the coroutine
 * ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerChannelCoroutine(
  coroutineContext: CoroutineContext,
  _channel: Channel<Any?>,
  active: Boolean,
  initParentJob: Boolean
) : ChannelCoroutine<Any?>(coroutineContext, _channel, active, initParentJob), ProducerScope<Any?> {
  /**
   * Cancellation closes the channel with the cause. If the channel was already closed and the
   * exception was not handled, it goes to the context's exception handler.
   */
  public override fun onCancelled(exception: Throwable, handled: Boolean) {
    if (!_channel.close(exception) && !handled) {
      handleCoroutineException(context, exception)
    }
  }

  /**
   * Normal completion closes the channel without a cause, so receivers get the remaining buffered
   * items before the end.
   */
  public override fun onCompleted(value: Unit) {
    _channel.close()
  }
}
