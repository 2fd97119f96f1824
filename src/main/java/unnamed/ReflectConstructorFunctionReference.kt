/*
 * Wraps a reflected Java constructor in a ReflectJavaConstructor, as a function object that can be
 * passed wherever a Constructor-to-wrapper mapping is expected.
 */
package unnamed

import java.lang.reflect.Constructor

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

object ReflectConstructorFunctionReference : Function1<Constructor<*>, ReflectJavaConstructor> {
    override fun invoke(p1: Constructor<*>): ReflectJavaConstructor {
       return ReflectJavaConstructor(p1)
    }
}
