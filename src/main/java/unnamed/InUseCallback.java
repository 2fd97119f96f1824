/*
 * Adapts in-use and not-in-use notifications from the InUseStateAggregator base class to one of
 * two gRPC internal instrumented objects, selected by kind. kind 0 forwards both events to the
 * helper returned by o0.a(target). Any other kind calls methods on a c1 directly.
 */
package unnamed;

import io.grpc.InternalInstrumented;
import io.grpc.internal.InUseStateAggregator;

public final class InUseCallback extends InUseStateAggregator {
    public final int kind;
    public final InternalInstrumented instance;

    public InUseCallback(InternalInstrumented instrumented, int kind) {
        super();
        this.kind = kind;
        this.instance = instrumented;
    }

    @Override
    public final void handleInUse() {
        int kind = this.kind;
        InternalInstrumented internalInstrumented = this.instance;
        switch (kind) {
            case 0: {
                // kind must match the runtime type of the instance. Otherwise the cast throws
                // ClassCastException.
                io.grpc.internal.o0 target = (io.grpc.internal.o0) internalInstrumented;
                // The same helper from o0.a receives a(target) on in-use and b(target) on
                // not-in-use.
                io.grpc.internal.o0.a(target).a(target);
                return;
            }
            default:
                ((io.grpc.internal.c1) internalInstrumented).q0();
                return;
        }
    }

    @Override
    public final void handleNotInUse() {
        int kind = this.kind;
        InternalInstrumented internalInstrumented = this.instance;
        switch (kind) {
            case 0: {
                io.grpc.internal.o0 target = (io.grpc.internal.o0) internalInstrumented;
                io.grpc.internal.o0.a(target).b(target);
                return;
            }
            default: {
                io.grpc.internal.c1 target = (io.grpc.internal.c1) internalInstrumented;
                // u0 is called only while the AtomicBoolean-like flag returned by c1.c is false.
                // Otherwise the notification is ignored.
                if (!io.grpc.internal.c1.c(target).get()) {
                    target.u0();
                    return;
                }
                return;
            }
        }
    }
}
