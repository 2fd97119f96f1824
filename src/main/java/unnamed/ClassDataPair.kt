/*
 * Pairs a class id with optional class data; equality rests on the id alone.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

class ClassDataPair(
    val classId: ClassId,
    val classData: ClassData?
) {
    /**
     * Equal ids match even when classData differs or is null.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassDataPair && classId == other.classId
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }
}
