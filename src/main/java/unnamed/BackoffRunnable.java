/*
 * A Runnable that calls backoff() on a captured gRPC AtomicBackoff.State, so the backoff can be
 * scheduled or handed to an executor.
 */
package unnamed;

import io.grpc.internal.AtomicBackoff;

public final class BackoffRunnable implements Runnable {
    public final AtomicBackoff.State state;

    public BackoffRunnable(AtomicBackoff.State state) {
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.state.backoff();
    }
}
