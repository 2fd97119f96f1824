/*
 * Singleton Function1 that casts its argument to FunctionDescriptor, calls getClass on it and
 * returns null for every input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class NullDescriptorMapper implements Function1 {

    public static final NullDescriptorMapper INSTANCE = new NullDescriptorMapper();

    @Override
    public final Object invoke(Object obj) {
        ((FunctionDescriptor) obj).getClass();
        return null;
    }
}
