/*
 * Wraps one DeserializedClassDescriptor as a no-argument Kotlin function that calls
 * DeserializedClassDescriptor.d on it only when invoke runs, and again on each later call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class DeserializedClassFunction implements Function0 {
    private final DeserializedClassDescriptor descriptor;

    public DeserializedClassFunction(DeserializedClassDescriptor deserializedClassDescriptor) {
        this.descriptor = deserializedClassDescriptor;
    }

    @Override
    public final Object invoke() {
        return DeserializedClassDescriptor.d(this.descriptor);
    }
}
