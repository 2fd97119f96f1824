/*
 * Exposes the flags property of KmFunction as a mutable property reference, whose get and set each
 * cast the receiver to KmFunction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmFunction

object KmFlagsPropertyReference : MutablePropertyReference1Impl(
    KmFunction::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any = (receiver as KmFunction).flags
    /**
     * Any Number is accepted and truncated by toInt, so 3.9 is stored as 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmFunction).flags = (value as Number).toInt()
    }
}
