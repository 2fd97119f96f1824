/*
 * Exposes a MutableState's value as a mutable property reference, so that get and set read and
 * write the receiver's value after casting it to MutableState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.MutablePropertyReference0Impl

class MutableStateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as MutableState<Any?>).value

    override fun set(value: Any?) {
        (receiver as MutableState<Any?>).value = value
    }
}
