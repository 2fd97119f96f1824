/*
 * Wraps a TypeDeserializer as a one-argument function that takes a Number, converts it to an int
 * and passes both to TypeDeserializer.b.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public final class TypeIndexFunction implements Function1 {
   private final TypeDeserializer typeDeserializer;

   @Override
   public final Object invoke(Object id) {
      return TypeDeserializer.b(this.typeDeserializer, ((Number)id).intValue());
   }

   public TypeIndexFunction(TypeDeserializer typeDeserializer) {
      this.typeDeserializer = typeDeserializer;
   }
}
