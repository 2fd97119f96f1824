/*
 * Collects flow values so that at most one launched job runs at a time. On each emission the
 * previous job is cancelled and joined, and only then is a new job launched from block and the
 * value. The shared job reference is read and replaced on every emit.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

public class JobRestartCollector (private val jobRef: Ref.ObjectRef<Job?>, private val scope: CoroutineScope, private val block: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        val previous: Job? = this.jobRef.element
        if (previous != null) {
            // Stop the running job and wait for it before starting a new one
            previous.cancel(AnchoredDragFinishedSignal())
            previous.join()
        }
        // UNDISPATCHED starts the new job at once in the caller's thread until its first
        // suspension.
        this.jobRef.element = this.scope.launch(start = CoroutineStart.UNDISPATCHED, block = LaunchedBlockLambda(this.block, value, this.scope, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
