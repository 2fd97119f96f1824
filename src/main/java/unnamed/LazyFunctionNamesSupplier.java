/*
 * Defers computing a lazy Java scope's function names until invoke runs. It then asks the scope
 * with the FUNCTIONS kind filter and a null second filter, and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public final class LazyFunctionNamesSupplier implements Function0 {
    private final LazyJavaScope scope;

    public LazyFunctionNamesSupplier(LazyJavaScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        LazyJavaScope lazyJavaScope = this.scope;
        // Reading the static array has no effect on what is returned.
        KProperty[] properties = LazyJavaScope.a;
        return lazyJavaScope.computeFunctionNames(
                DescriptorKindFilter.FUNCTIONS, null);
    }
}
