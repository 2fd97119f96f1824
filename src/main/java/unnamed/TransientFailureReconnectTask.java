/*
 * Runnable that acts only when the ConnectivityState read through o0.b(channel) is
 * TRANSIENT_FAILURE. It then calls o0.C, logs an INFO message through o0.r, passes CONNECTING to
 * o0.z and calls o0.A, in that order.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;

public final class TransientFailureReconnectTask implements Runnable {

    public final io.grpc.internal.o0 channel;

    public TransientFailureReconnectTask(io.grpc.internal.o0 channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
            io.grpc.internal.o0 channel = this.channel;
            if (io.grpc.internal.o0.b(channel).getState() != ConnectivityState.TRANSIENT_FAILURE) {
                return;
            }
            io.grpc.internal.o0.C(channel);
            io.grpc.internal.o0.r(channel).log(ChannelLogger.ChannelLogLevel.INFO, "CONNECTING; backoff interrupted");
            io.grpc.internal.o0.z(channel, ConnectivityState.CONNECTING);
            io.grpc.internal.o0.A(channel);
    }
}
