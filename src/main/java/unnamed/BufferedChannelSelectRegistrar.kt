/*
 * Wraps BufferedChannel.registerSelectForReceive as a three-argument function reference, so a
 * receive can be registered for a select clause through an untyped callback. The shared INSTANCE
 * carries arity 3, the owner class, the member name and its JVM signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/** Function reference to [BufferedChannel.registerSelectForReceive]. */
class BufferedChannelSelectRegistrar(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Unit {

    /**
     * Arguments are cast without checks: a channel that is not a BufferedChannel, or a select that
     * is not a SelectInstance, throws ClassCastException.
     */
    override fun invoke(channel: Any?, select: Any?, param: Any?) {
        (channel as BufferedChannel<*>).registerSelectForReceive(select as SelectInstance<*>, param)
    }

    companion object {
        @JvmField
        val INSTANCE = BufferedChannelSelectRegistrar(
            3, BufferedChannel::class.java, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
