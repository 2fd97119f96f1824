/*
 * Wraps a protobuf message builder as a key whose identity is the serialized bytes of the message
 * built at construction. Equal bytes mean equal keys, and the hash is computed once from those
 * bytes.
 */
package unnamed;

import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import org.jetbrains.annotations.NotNull;

public final class ProtoKey {
    @NotNull
    private final GeneratedMessageLite.Builder<?, Object> builder;
    @NotNull
    private final byte[] bytes;
    private final int hashCode;

    public ProtoKey(GeneratedMessageLite.Builder builder) {
        this.builder = builder;
        // The message is built once here, so later changes to the builder affect neither bytes nor
        // hashCode.
        Object message = builder.build();
        this.bytes = ((GeneratedMessageLite)message).toByteArray();
        this.hashCode = Arrays.hashCode(this.bytes);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProtoKey && Arrays.equals(this.bytes, ((ProtoKey)other).bytes);
    }
}
