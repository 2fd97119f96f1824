/*
 * Coroutine that can be awaited for its result, both directly and as a select clause. Both paths
 * go to the internal await machinery of AbstractCoroutine, so they share the coroutine's one
 * completion state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public class DeferredCoroutine extends AbstractCoroutine implements Deferred {
    public DeferredCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @Override
    public final Object await(Continuation continuation) {
        // The result may be the suspension marker when the coroutine is still running, and it is
        // returned unchanged to the caller.
        Object internal = this.awaitInternal(continuation);
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return internal;
    }

    @Override
    public final SelectClause1 getOnAwait() {
        return this.getOnAwaitInternal();
    }
}
