/*
 * Keeps only the job for the latest upstream value alive, storing it in the shared mutatorJob
 * reference so the next emit can reach it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * Collector used by [ChannelFlowTransformLatest]: cancels and joins the
 * previous job before starting one for the new value.
 */
internal class TransformLatestCollector(
    private val mutatorJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flow: ChannelFlowTransformLatest<*, *>,
    private val downstream: FlowCollector<*>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Join waits for the cancelled job to finish, so old and new work never overlap; on the
        // first emit the reference is null.
        mutatorJob.element?.let {
            it.cancel(ChildCancelledException())
            it.join()
        }
        // UNDISPATCHED runs the new coroutine on the caller's thread until its first suspension.
        mutatorJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            CategoryTabsEffect(flow, downstream, value)
        }
    }
}
