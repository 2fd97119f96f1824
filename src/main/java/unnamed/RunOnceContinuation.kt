/*
 * Continuation for RunOnce.runIfNeeded: invokeSuspend stores the resumed Result, sets the sign bit
 * of stateFlags to mark the resumption, then re-enters runIfNeeded passing itself.
 */
package unnamed

import androidx.datastore.core.RunOnce
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RunOnceContinuation(val runOnce: RunOnce,completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var cachedRunOnce: RunOnce? = null
    var mutex: Mutex? = null
    var result: Any? = null
    
    var stateFlags:Int = 0

    override fun invokeSuspend(result:Result<Any?>):Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return runOnce.runIfNeeded(this)
    }
}
