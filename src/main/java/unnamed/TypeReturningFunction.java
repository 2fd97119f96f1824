/*
 * Returns the KotlinType given at construction on every call. The argument must be a non-null
 * ModuleDescriptor, because the cast and the getClass call throw otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeReturningFunction implements Function1 {
   private final KotlinType type;

   public TypeReturningFunction(KotlinType type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object module) {
      KotlinType type = this.type;
      ((ModuleDescriptor)module).getClass();
      return type;
   }
}
