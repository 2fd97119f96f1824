/*
 * Holds one nullable KSerializer, exposed through JvmField as a plain public field for Java
 * callers.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.Nullable;

public final class SerializerHolder {
    @JvmField
    @Nullable
    public final KSerializer<Object> serializer;

    public SerializerHolder(@Nullable KSerializer kSerializer) {
        this.serializer = kSerializer;
    }
}
