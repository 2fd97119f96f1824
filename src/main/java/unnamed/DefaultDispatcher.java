/*
 * Coroutine dispatcher that hands every task and every dispatch-needed check to the library's
 * default dispatcher, shared through a single static instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcher extends CoroutineDispatcher {

    @NotNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    @NotNull
    private static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    @Override
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    /**
     * Returning the delegate's answer keeps the choice between running inline and dispatching the
     * same as the default dispatcher's.
     */
    @Override
    public final boolean isDispatchNeeded(@NotNull CoroutineContext coroutineContext) {
        return dispatcher.isDispatchNeeded(coroutineContext);
    }
}
