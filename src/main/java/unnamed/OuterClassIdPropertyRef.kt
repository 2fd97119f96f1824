/*
 * Reads outerClassId from a ClassId as a property reference. Any receiver that is not a ClassId
 * fails the cast.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

object OuterClassIdPropertyRef : PropertyReference1Impl(ClassId::class.java, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ClassId).outerClassId
}
