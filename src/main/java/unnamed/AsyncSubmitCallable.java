/*
 * Adapts a plain Callable into an AsyncCallable. Each call submits the callable through
 * Futures.submit on the direct executor, so it runs on the calling thread. Its result or exception
 * arrives through the returned future.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzky;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

public final class AsyncSubmitCallable implements AsyncCallable {
    private final Callable callable;

    public AsyncSubmitCallable(Callable callable) {
        this.callable = callable;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() {
        // Reading this static field makes sure zzky is initialised before submitting. The value
        // itself is not used.
        int i = zzky.zza;
        return Futures.submit(this.callable, MoreExecutors.directExecutor());
    }
}
