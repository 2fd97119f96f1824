/*
 * Adapts an AsyncCallable into a task for a combined future. compute runs the callable and returns
 * the future it produced. setValue then passes that future to the owner's setFuture, so the owner
 * completes with whatever that inner future yields. describe labels the task with the callable's
 * own text.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AsyncCallFuture extends CombinedFutureTask {
    /**
     * Used to call setFuture on the owning future.
     */
    public final CombinedListenableFuture owner;
    private final AsyncCallable<Object> callable;

    public AsyncCallFuture(CombinedListenableFuture owner, AsyncCallable callable, Executor listenerExecutor) {
        super(owner, listenerExecutor);
        this.owner = owner;
        // A null callable is rejected here at construction, not later when compute runs.
        this.callable = Preconditions.checkNotNull(callable);
    }

    @Override
    public final Object compute() {
        try {
            // A null return is turned into a NullPointerException carrying this message, with the
            // callable's text filled in for %s.
            ListenableFuture<?> result = Preconditions.checkNotNull(
                    callable.call(),
                    "AsyncCallable.call returned null instead of a Future. "
                            + "Did you mean to return immediateFuture(null)? %s",
                    callable);


            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing it as a throw ends the method for the compiler
            // while keeping checked exceptions from the callable as they are.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

    @Override
    public final void setValue(Object value) {
        // The value is the future that compute returned, so this cast matches it.
        owner.setFuture((ListenableFuture) value);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
