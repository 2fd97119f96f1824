/*
 * Zero-argument function that builds a new getter for the held property on each call, so callers
 * get a fresh Getter object rather than a shared one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty0Impl;

public final class PropertyGetterSupplier implements Function0 {
    private final KProperty0Impl property;

    public PropertyGetterSupplier(KProperty0Impl kProperty0Impl) {
        this.property = kProperty0Impl;
    }

    @Override
    public final Object invoke() {
        KProperty0Impl property = this.property;
        int i = KProperty0Impl.a;
        return new KProperty0Impl.Getter<>(property);
    }
}
