/*
 * Wraps a bound function reference so each value passed to invoke is cast to WindowLayoutInfo and
 * handed to the receiver's MulticastConsumer.accept; a receiver of another type throws.
 */
package unnamed

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import kotlin.jvm.internal.FunctionReferenceImpl

class WindowLayoutInfoForwarder(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any, Unit> {
    override fun invoke(value: Any) { (receiver as MulticastConsumer).accept(value as WindowLayoutInfo) }
}
