/*
 * A gRPC ClientCall whose only action is in start, which posts a ListenerRunnable wrapping the
 * listener to the executor. cancel, halfClose, request and sendMessage do nothing. start returns
 * without waiting, and the runnable runs wherever the executor schedules it.
 */
package unnamed;

import io.grpc.ClientCall;
import io.grpc.Metadata;

import java.util.concurrent.Executor;

public final class ExecutorClientCall extends ClientCall {
    public final Executor executor;

    public ExecutorClientCall(Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public final void cancel(String str, Throwable th) {
    }

    @Override
    public final void halfClose() {
    }

    @Override
    public final void request(int i) {
    }

    @Override
    public final void sendMessage(Object obj) {
    }

    @Override
    public final void start(ClientCall.Listener listener, Metadata metadata) {
        this.executor.execute(new ListenerRunnable(listener));
    }
}
