@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

/**
 * Reference to BufferedChannel.processResultSelectReceiveCatching. p1 must be the channel, while
 * p2 and p3 are passed through.
 */
internal object BufferedChannelReference : FunctionReferenceImpl(
    3,
    BufferedChannel::class.java,
    "processResultSelectReceiveCatching",
    "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return (p1 as BufferedChannel<*>).processResultSelectReceiveCatching(p2, p3)
    }

}
