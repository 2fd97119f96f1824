/*
 * Resumes orchestrator.runEpgRefreshLoop as a coroutine continuation. Each resumption stores the
 * result in input, sets the sign bit of label and re-enters the loop with a null first argument
 * and this object, whose fields stay available to the loop.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EpgRefreshContinuation(
    val orchestrator: PlaybackOrchestrator, continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var media: AutoMedia? = null
    var argument: Any? = null
    var input: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {

        input = result

        // sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE

        return orchestrator.runEpgRefreshLoop(null, this)
    }
}
