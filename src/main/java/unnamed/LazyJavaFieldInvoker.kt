/*
 * Captures a scope, a Java field and a shared reference as a no-argument function that passes all
 * three to LazyJavaScope.b.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

private class LazyJavaFieldInvoker(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val allMethods: Ref.ObjectRef<*>
) : () -> Any? {
    override fun invoke(): Any? {
        return LazyJavaScope.b(scope, field, allMethods)
    }
}
