@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

/**
 * Reference to BufferedChannel.processResultSelectReceiveCatching. The first argument must be the
 * channel, while the other two are passed through.
 */
internal object BufferedChannelReference : FunctionReferenceImpl(
    3,
    BufferedChannel::class.java,
    "processResultSelectReceiveCatching",
    "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        channel: Any?,
        ignoredParam: Any?,
        selectResult: Any?
    ): Any? {
        return (channel as BufferedChannel<*>).processResultSelectReceiveCatching(ignoredParam, selectResult)
    }

}
