/*
 * Adapts a synchronous Function to AsyncFunction by running it on the calling thread and wrapping
 * its result in an already completed future.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateFutureWrapper implements AsyncFunction {
    private final Function function;

    public ImmediateFutureWrapper(Function function) {
        this.function = function;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) {
        // An exception from the function is thrown from apply itself.
        return Futures.immediateFuture(this.function.apply(input));
    }
}
