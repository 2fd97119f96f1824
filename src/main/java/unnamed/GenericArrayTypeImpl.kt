/*
 * Wraps one component type and derives the array's name, equality and hash from it.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

import kotlin.reflect.typeToString

/**
 * Represents generic array type node, `Foo<T>[]` or `T[]`, etc.
 */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    override fun getGenericComponentType(): Type =
        elementType

    override fun getTypeName(): String =
        "${elementType.typeToString()}[]"

    /**
     * Accepts any GenericArrayType implementation, not only this class, when the component types
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int =
        elementType.hashCode()

    override fun toString(): String =
        typeName
}
