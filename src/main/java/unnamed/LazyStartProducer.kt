/*
 * Implements a producer channel coroutine whose body stays idle until the channel is first used.
 * The block is wrapped as an unstarted coroutine. Send, trySend, offer and close call start before
 * acting, and start launches the block through onStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

@OptIn(InternalCoroutinesApi::class)
class LazyStartProducer(
    context: CoroutineContext,
    channel: Channel<Any?>,
    block: suspend ProducerScope<Any?>.() -> Unit
) : ChannelCoroutine<Any?>(context, channel, false) {

    /**
     * Created with this object as both receiver and completion, so the block's outcome completes
     * this coroutine.
     */
    private var continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this);

    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause2<Any?, SendChannel<Any?>> get() {
        // Routes a select's send registration through registerSendClause, while results are
        // processed as in the parent clause.
        return SelectClause2Impl(
                this@LazyStartProducer,
                LazyStartProducer::registerSendClause as Function3<Any, SelectInstance<*>, Any?, Unit>,
                super.onSend.processResFunc
            )
    }

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }

    override fun close(cause: Throwable?): Boolean {
        // Closing before starting means the block, once launched, finds the channel already
        // closed.
        val result = super.close(cause)
        start()
        return result
    }

    override fun trySend(element: Any?): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION_ERROR")
    override fun offer(element: Any?): Boolean {
        start()
        return super.offer(element)
    }

    override suspend fun send(element: Any?) {
        start()
        return super.send(element)
    }

    fun registerSendClause(select: SelectInstance<*>, element: Any?) {
        onStart()
        super.onSend.regFunc(this, select, element)
    }
}
