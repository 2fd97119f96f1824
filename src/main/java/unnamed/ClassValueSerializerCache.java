/*
 * Caches one serializer per Kotlin class in a class-value store keyed on the class's
 * java.lang.Class. Each stored value is a SoftCacheReference, so its entry can be cleared under
 * memory pressure. When that happens, get rebuilds the entry through getOrSet on the same
 * reference, using a callback that is given this cache and the type.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ClassValueCache$get$$inlined$getOrSet$1;
import kotlinx.serialization.internal.SerializerCache;

import org.jetbrains.annotations.NotNull;

public final class ClassValueSerializerCache implements SerializerCache {
   @NotNull
   private final Function1<KClass<?>, KSerializer<Object>> compute;
   @NotNull
   private final SerializerClassValue classValue;

   public ClassValueSerializerCache(@NotNull Function1<? super KClass<?>, ? extends KSerializer<Object>> compute) {
      super();
      this.compute = (Function1<KClass<?>, KSerializer<Object>>)compute;
      this.classValue = new SerializerClassValue();
   }

   @NotNull
   public final Function1<KClass<?>, KSerializer<Object>> getCompute() {
      return this.compute;
   }

   @Override
   public final KSerializer get(KClass type) {
      // The Kotlin class is mapped to its Java class because the store is keyed on
      // java.lang.Class. The stored value is then cast to SoftCacheReference, so any other value
      // type fails with ClassCastException.
      Object value = this.classValue.get(JvmClassMappingKt.getJavaClass(type));
      SoftCacheReference cachedReference = (SoftCacheReference)value;
      Object entry = cachedReference.reference.get();
      // the soft reference may have been cleared, so the entry is computed again
      return ((SerializerCacheEntry)(entry == null
            ? cachedReference.getOrSet(new ClassValueCache$get$$inlined$getOrSet$1(this, type))
            : entry)).serializer;
   }

   @Override
   public final boolean isStored(KClass type) {
      // Asks the same class-value store about the Java class, so the answer matches what get would
      // look up.
      return this.classValue.isStored(JvmClassMappingKt.getJavaClass(type));
   }
}
