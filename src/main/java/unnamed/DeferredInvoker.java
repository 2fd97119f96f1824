/*
 * Defers building a service: each invoke passes the stored holder to ServiceHolder.createService
 * and returns what it builds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
    private final ServiceHolder f$0;

    public DeferredInvoker(ServiceHolder serviceHolder) {
        this.f$0 = serviceHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceHolder.createService(this.f$0);
    }
}
