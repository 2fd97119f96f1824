/*
 * A no-argument function that returns the ReceiverParameterDescriptor it was built with on every
 * call, so the descriptor can be passed where a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public final class ReceiverDescriptorSupplier implements Function0 {
    private final ReceiverParameterDescriptor descriptor;

    public ReceiverDescriptorSupplier(ReceiverParameterDescriptor receiverParameterDescriptor) {
        this.descriptor = receiverParameterDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.descriptor;
    }
}
