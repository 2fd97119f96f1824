/*
 * Supplies a property getter on demand: each invoke returns a new KProperty1Impl.Getter wrapping
 * the same stored property.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty1Impl;

public final class GetterFactory implements Function0 {
    private final KProperty1Impl arg$0;

    public GetterFactory(KProperty1Impl kProperty1Impl) {
        this.arg$0 = kProperty1Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty1Impl kProperty1Impl = this.arg$0;
        int i = KProperty1Impl.a;
        return new KProperty1Impl.Getter(kProperty1Impl);
    }
}
