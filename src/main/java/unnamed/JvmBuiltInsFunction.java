/*
 * Wraps a JvmBuiltInsCustomizer as a one-argument function. invoke casts its argument to
 * CallableMemberDescriptor and returns whatever the static d returns for the customizer and that
 * descriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class JvmBuiltInsFunction implements Function1 {
    private final JvmBuiltInsCustomizer customizer;

    @Override
    public Object invoke(Object source) {
        return JvmBuiltInsCustomizer.d(this.customizer, (CallableMemberDescriptor)source);
    }

    public JvmBuiltInsFunction(JvmBuiltInsCustomizer customizer) {
        this.customizer = customizer;
    }
}
