/*
 * Wraps BufferedChannel.registerSelectForReceive as a three-argument function value. The
 * file-level suppression lets this code reach that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to BufferedChannel.registerSelectForReceive.
@OptIn(InternalCoroutinesApi::class)
object RegisterSelectReceiveFunction : FunctionReferenceImpl(3, BufferedChannel::class.java, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0), (Any?, Any?, Any?) -> Any? {
    /**
     * Casts the first argument to a BufferedChannel and the second to a SelectInstance, passes the
     * third through unchanged, and returns Unit because the wrapped method returns nothing.
     */
    override fun invoke(channel: Any?, select: Any?, param: Any?): Any {
        (channel as BufferedChannel<*>).registerSelectForReceive(select as SelectInstance<*>, param)
        return Unit
    }
}
