/*
 * Exposes BufferedChannel's internal processResultSelectSend as a three-argument function, passing
 * the element and clause through and returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel

// Reference to BufferedChannel's private processResultSelectSend.
internal object ProcessResultSelectSendReference : Function3<BufferedChannel<Any?>, Any?, Any?, Any?> {
	override operator fun invoke(channel: BufferedChannel<Any?>, e: Any?, clause: Any?): Any? {
		return channel.processResultSelectSend(e, clause)
	}

}
