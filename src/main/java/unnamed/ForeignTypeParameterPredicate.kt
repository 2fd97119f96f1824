/*
 * Tests whether an unwrapped type is a type parameter declared outside the given type alias. Error
 * types, and any type that is not a type parameter, test false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.isError

internal class ForeignTypeParameterPredicate(private val descriptor: AbstractTypeAliasDescriptor) :
  Function1<UnwrappedType, Boolean> {
  override fun invoke(type: UnwrappedType): Boolean {
    if (type.isError()) return false
    val ownDescriptor = type.constructor.declarationDescriptor
    // Checks the owner by equality with the alias descriptor, so the alias's own parameters are
    // not counted.
    return ownDescriptor is TypeParameterDescriptor &&
      ownDescriptor.containingDeclaration != descriptor
  }
}
