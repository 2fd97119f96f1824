/*
 * Transform step for an asynchronous function: doTransform casts the stored function to
 * AsyncFunction and applies it to the input value, and setResult makes this future follow the
 * future that was returned. The constructor passes the function and the input future to the base
 * class.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionFuture extends AbstractTransformFuture {
    @Override
    public final Object doTransform(Object function, Object input) {
        try {
            AsyncFunction asyncFunction = (AsyncFunction) function;
            ListenableFuture apply = asyncFunction.apply(input);
            // A null return fails here, with a message naming the function, rather than being
            // passed on as a result.
            Preconditions.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
            return apply;
        } catch (Throwable thrown) {
            // Any throwable from apply or from the null check, checked exceptions included, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setResult(Object result) {
        setFuture((ListenableFuture) result);
    }

    public AsyncFunctionFuture(Object function, ListenableFuture inputFuture) {
        super(function, inputFuture);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
