/*
 * Adapts a gRPC Context to the OpenCensus ContextHandle interface: attach attaches the wrapped
 * context and wraps the previous context that gRPC returns, and detach restores the context held
 * by the handle it is given.
 */
package unnamed;

import io.grpc.Context;
import io.opencensus.trace.ContextHandle;

public final class GrpcContextHandle implements ContextHandle {
    private final Context context;

    public GrpcContextHandle(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override // io.opencensus.trace.ContextHandle
    public final ContextHandle attach() {
        return new GrpcContextHandle(this.context.attach());
    }

    @Override // io.opencensus.trace.ContextHandle
    public final void detach(ContextHandle contextHandle) {
        // The argument must be a GrpcContextHandle, normally the one attach returned; any other
        // type throws ClassCastException.
        this.context.detach(((GrpcContextHandle) contextHandle).context);
    }
}
