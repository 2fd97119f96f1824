/*
 * Pairs a type parameter with erasure attributes as a value key, where two keys are equal only
 * when both fields are equal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

data class DataToEraseUpperBound(
    val typeParameter: TypeParameterDescriptor,
    val typeAttr: ErasureTypeAttributes
) {
    override fun equals(other: Any?): Boolean {
        if (other !is DataToEraseUpperBound) return false
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    override fun hashCode(): Int {
        // For example, a parameter hash of 2 and an attribute hash of 5 give 5 + 62 + 2 = 69.
        val hashCode = typeParameter.hashCode()
        // The parameter's hash is added once more on top of 31 * hash.
        return typeAttr.hashCode() + hashCode * 31 + hashCode
    }
}
