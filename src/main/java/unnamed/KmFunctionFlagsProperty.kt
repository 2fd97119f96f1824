/*
 * Exposes KmFunction.flags as a mutable property reference, so reflective code can read and write
 * the flags of a KmFunction receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmFunction

object KmFunctionFlagsProperty : MutablePropertyReference1Impl(
        KmFunction::class.java,
        "flags",
        "getFlags\$kotlin_metadata()I",
        0
    ) {
        override fun get(receiver: Any?): Int {
            return (receiver as KmFunction).flags
        }

        /**
         * Any Number is accepted and converted with toInt(). A receiver that is not a KmFunction
         * throws ClassCastException.
         */
        override fun set(receiver: Any?, value: Any?) {
            (receiver as KmFunction).flags = (value as Number).toInt()
        }
    }
