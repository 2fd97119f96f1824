/*
 * Tests whether a type, cast to UnwrappedType, is declared by the FUNCTION_N_FQ_NAME class; a type
 * with no declaration descriptor gives false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object FunctionNTypeMatcher : Function1<Any?, Boolean> {
    override fun invoke(type: Any?): Boolean {
        val descriptor = (type as UnwrappedType).constructor.declarationDescriptor
            ?: return false

        val fqName = JavaToKotlinClassMap.FUNCTION_N_FQ_NAME

        // The short name is compared before the full qualified name.
        return descriptor.name == fqName.shortName() && descriptor.fqNameOrNull() == fqName
    }
}
