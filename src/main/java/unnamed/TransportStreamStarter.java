/*
 * Starts a pending stream's underlying stream with a new p1 built from the held q1 and that
 * pending stream.
 */
package unnamed;

import io.grpc.internal.p1;
import io.grpc.internal.q1;

public final class TransportStreamStarter implements StreamStarter {
    public final q1 transport;

    public TransportStreamStarter(q1 transport) {
        this.transport = transport;
    }

    @Override
    public final void start(PendingStream pendingStream) {
        pendingStream.stream.start(new p1(this.transport, pendingStream));
    }
}
