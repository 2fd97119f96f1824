/*
 * Runs the shutdown notice for a channel: logs "Entering SHUTDOWN state" at INFO through the
 * logger c1.l returns, then passes ConnectivityState.SHUTDOWN to b on the object c1.H returns.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;

public final class ShutdownRunnable implements Runnable {
    public final io.grpc.internal.c1 channel;

    public ShutdownRunnable(io.grpc.internal.c1 channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        io.grpc.internal.c1 channel = this.channel;
        io.grpc.internal.c1.l(channel).log(ChannelLogger.ChannelLogLevel.INFO, "Entering SHUTDOWN state");
        io.grpc.internal.c1.H(channel).b(ConnectivityState.SHUTDOWN);
    }
}
