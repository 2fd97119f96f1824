/*
 * Computes a class's simple name. Anonymous classes give null, and other classes give the short
 * name from their class id. Local classes instead trim their Java simple name.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KClassImpl

class SimpleNameComputer(private val data : KClassImpl.Data, private val impl : KClassImpl) : Function0<String?> {

    override fun invoke(): String? {
        if (impl.jClass.isAnonymousClass) {
            return null
        }
        val classId = impl.classId
        if (classId.isLocal) {
            val name = impl.jClass.simpleName
            val enclosingMethod : Method? = impl.jClass.enclosingMethod
            // Everything up to the enclosing method or constructor name plus '$' is dropped, or up
            // to the first '$' when neither exists. Example: "build$Local" inside method build
            // gives "Local". A name lacking the delimiter is kept whole.
            return if (enclosingMethod != null) {
                name.substringAfter(enclosingMethod.name + '$')
            } else {
                val enclosingConstructor : Constructor<*>? = impl.jClass.enclosingConstructor
                if (enclosingConstructor != null) {
                    name.substringAfter(enclosingConstructor.name + '$')
                } else {
                    name.substringAfter('$')
                }
            }
        }
        return classId.shortClassName.asString()
    }
}
