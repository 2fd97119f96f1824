/*
 * Reports each closed gRPC client stream to the owner's call counter, recording success only when
 * the close status is OK.
 */
package unnamed;

import io.grpc.ClientStreamTracer;
import io.grpc.Status;

public final class StreamCloseTracer extends ClientStreamTracer {
    public final TransportOwner owner;

    public StreamCloseTracer(TransportOwner transportOwner) {
        this.owner = transportOwner;
    }

    @Override // io.grpc.ClientStreamTracer
    public final void streamClosed(Status status) {
        TransportOwner.getCallCounter(this.owner).recordResult(status.isOk());
    }
}
