/*
 * A reflection predicate that returns true for methods to keep.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass

// Rejects synthetic methods and, for enums, the generated values() and valueOf(String)
class EnumSyntheticMethodFilter(private val rjc: ReflectJavaClass) : (Method) -> Boolean {
    override fun invoke(method: Method): Boolean = when {
        method.isSynthetic -> false
        !rjc.isEnum -> true
        // Only the parameterless values() is dropped; any overload with parameters stays.
        method.name == "values" -> method.parameterTypes.isNotEmpty()
        // Only valueOf with exactly one String parameter is dropped; other parameter lists pass.
        method.name == "valueOf" -> !method.parameterTypes.contentEquals(arrayOf<Class<*>>(String::class.java))
        else -> true
    }
}
