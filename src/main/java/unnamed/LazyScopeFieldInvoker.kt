/*
 * Defers a call as a no-argument function. Each invoke passes the held scope, field and shared
 * object reference to LazyJavaScope.a and returns its result.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

class LazyScopeFieldInvoker(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val ref: Ref.ObjectRef<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return LazyJavaScope.a(scope, field, ref)
    }
}
