/*
 * A bound property reference whose get reads either a Compose State value or the receiver's simple
 * class name, chosen by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlinx.coroutines.classSimpleName

class StateValueReference(
    flags: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    private val kind: Int,
) : PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            3 -> (receiver as State<*>).value
            4 -> receiver.classSimpleName
            5 -> (receiver as State<*>).value
            6 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }
}
