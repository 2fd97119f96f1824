package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Launches [block] undispatched in [scope]; [kind] selects the variant passed to the coroutine body. */
class LaunchUndispatchedAction(
    private val scope: CoroutineScope,
    private val block: Function1<Any, Any>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // UNDISPATCHED runs the body on the calling thread until it first suspends. Kinds
            // differ only in passing variant 1 or 2.
            0 -> scope.launch(start = CoroutineStart.UNDISPATCHED, block = FrameTimeSuspendLambda(block, null, 1))
            else -> scope.launch(start = CoroutineStart.UNDISPATCHED, block = FrameTimeSuspendLambda(block, null, 2))
        }
    }
}
