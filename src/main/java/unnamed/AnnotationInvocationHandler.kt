/*
 * Backs a dynamic proxy that stands in for an annotation instance: every call on the proxy arrives
 * at invoke, which answers annotationType, toString and hashCode from stored values, compares with
 * other annotations member by member, and returns member values by method name. toString and
 * hashCode are lazy and are computed only when first asked for.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

internal class AnnotationInvocationHandler(
    private val type: Class<*>,
    private val memberValues: Map<String, Any?>,
    private val toStringValue: Lazy<String>,
    private val hashCodeValue: Lazy<Int>,
    private val memberMethods: List<Method>,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val name = method.name
        return when {
            name == "annotationType" -> type
            name == "toString" -> toStringValue.value
            name == "hashCode" -> hashCodeValue.value
            name == "equals" && args != null && args.size == 1 -> {
                val other = args.single()
                // The other object counts as equal only if its annotation class is exactly type
                // and every member in memberMethods, invoked reflectively on it, matches the
                // stored value; a null or non-annotation argument gives false.
                if ((other as? Annotation)?.annotationClass?.java == type) {
                    memberMethods.all { member ->
                        valuesEqual(memberValues[member.name], member.invoke(other))
                    }
                } else false
            }
            // Member values are looked up by method name only after the built-in names above; any
            // other name throws.
            name in memberValues -> memberValues[name]
            else -> throw KotlinReflectionInternalError(
                "Method is not supported: $method (args: ${(args ?: emptyArray<Any?>()).toList()})"
            )
        }
    }

    /**
     * Arrays are compared by content, because == on arrays compares identity, so two IntArrays
     * holding 1, 2 are equal; second is cast to first's array type.
     */
    private fun valuesEqual(first: Any?, second: Any?): Boolean = when (first) {
        is BooleanArray -> first.contentEquals(second as BooleanArray)
        is CharArray -> first.contentEquals(second as CharArray)
        is ByteArray -> first.contentEquals(second as ByteArray)
        is ShortArray -> first.contentEquals(second as ShortArray)
        is IntArray -> first.contentEquals(second as IntArray)
        is FloatArray -> first.contentEquals(second as FloatArray)
        is LongArray -> first.contentEquals(second as LongArray)
        is DoubleArray -> first.contentEquals(second as DoubleArray)
        is Array<*> -> first.contentEquals(second as Array<*>)
        else -> first == second
    }
}
