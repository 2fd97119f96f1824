/*
 * A job node that runs the handler given to it when the job enters its cancelling state, and runs
 * it at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.NotNull;

public final class InvokeOnCancelNode extends JobNode {
    // Looked up by name; the field name must match the string.
    private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelNode.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    @NotNull
    private final Function1<Throwable, Unit> handler;

    public InvokeOnCancelNode(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning true registers this node for the cancelling phase, not only for final
        // completion.
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        // The 0 to 1 compare-and-set lets exactly one call run the handler, even if invoke is
        // called again or from several threads.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
