/*
 * Exposes a KmFunction's flags as a mutable property reference whose get returns the Int and whose
 * set accepts any Number, so 3L becomes 3; a null receiver fails at the !!.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmFunction

/** Property reference to the flags of a [KmFunction]. */
object KmFunctionFlagsReference : MutablePropertyReference1Impl(
    KmFunction::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KmFunction?)!!.flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmFunction?)!!.flags = (value as Number).toInt()
    }
}
