/*
 * Adapts a GrpcClientTransport to TransportTracer.FlowControlReader: each read asks
 * GrpcClientTransport.getFlowControlWindows for the held transport's windows at that moment,
 * caching nothing.
 */
package unnamed;

import io.grpc.internal.TransportTracer;

public final class FlowControlWindowReader implements TransportTracer.FlowControlReader {
    public final GrpcClientTransport transport;

    public FlowControlWindowReader(GrpcClientTransport transport) {
        this.transport = transport;
    }

    @Override // io.grpc.internal.TransportTracer.FlowControlReader
    public final TransportTracer.FlowControlWindows read() {
        return GrpcClientTransport.getFlowControlWindows(this.transport);
    }
}
