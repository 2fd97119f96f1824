/*
 * Identity function for SimpleFunctionDescriptor values, exposed as a shared singleton Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

public final class DescriptorPassthrough implements Function1 {
    public static final DescriptorPassthrough INSTANCE = new DescriptorPassthrough();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-descriptor argument fails here with ClassCastException, and getClass() below makes
        // a null argument throw NullPointerException; otherwise the same object comes back
        // unchanged.
        SimpleFunctionDescriptor simpleFunctionDescriptor = (SimpleFunctionDescriptor) obj;
        KProperty[] properties = LazyJavaScope.a;
        simpleFunctionDescriptor.getClass();
        return simpleFunctionDescriptor;
    }
}
