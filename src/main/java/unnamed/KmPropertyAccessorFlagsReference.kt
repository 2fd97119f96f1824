/*
 * Gives reflective get and set access to the Int flags of KmPropertyAccessorAttributes by casting
 * the receiver, and INSTANCE supplies a ready-made reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

class KmPropertyAccessorFlagsReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as KmPropertyAccessorAttributes).flags
    }

    /**
     * Any Number is narrowed with toInt, so a Long or Double value is truncated before it is
     * stored.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as KmPropertyAccessorAttributes).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = KmPropertyAccessorFlagsReference(
            KmPropertyAccessorAttributes::class.java, "flags",
            "getFlags\$kotlin_metadata()I", 0
        )
    }
}
