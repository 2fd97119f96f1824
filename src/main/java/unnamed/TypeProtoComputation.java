/*
 * Defers one step of Kotlin metadata type deserialization. invoke passes the stored ProtoBuf.Type
 * and TypeDeserializer to the static TypeDeserializer.c and returns its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public final class TypeProtoComputation implements Function0 {
    private final TypeDeserializer deserializer;
    private final ProtoBuf.Type type;

    public TypeProtoComputation(ProtoBuf.Type type, TypeDeserializer typeDeserializer) {
        this.deserializer = typeDeserializer;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TypeDeserializer typeDeserializer = this.deserializer;
        return TypeDeserializer.c(this.type, typeDeserializer);
    }
}
