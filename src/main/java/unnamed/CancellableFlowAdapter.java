/*
 * Exposes a plain Flow as a CancellableFlow by collecting the wrapped flow through an
 * ActiveEmitCollector around the caller's collector, then normalising the coroutine result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class CancellableFlowAdapter implements CancellableFlow<Object> {
    @NotNull
    private final Flow<Object> flow;

    public CancellableFlowAdapter(Flow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector<? super Object> flowCollector, Continuation<? super Unit> continuation) {
        Object result = this.flow.collect(new ActiveEmitCollector(flowCollector, 0), continuation);
        // A suspended collection hands back the COROUTINE_SUSPENDED marker so the caller suspends
        // too; any completed result is replaced with Unit.
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
