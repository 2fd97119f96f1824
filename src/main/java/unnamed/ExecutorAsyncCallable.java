/*
 * Adapts a plain Callable to Guava's AsyncCallable by submitting it to the executor whenever call
 * runs. The returned future completes when the executor has run the callable.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

public final class ExecutorAsyncCallable implements AsyncCallable {
    public final ListeningExecutorService executor;
    public final Callable callable;

    public ExecutorAsyncCallable(Callable callable, ListeningExecutorService executor) {
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final ListenableFuture call() {
        // Each call submits again, so calling it twice runs the callable twice.
        return executor.submit(this.callable);
    }
}
