/*
 * Keeps the suspended state of a data store's updateData call. The slots hold arguments, a
 * reference and the store across the suspension. On resumption it records the outcome, flags
 * resumeState and calls updateData again with itself as the continuation.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$InitDataStore$doRun$initData$1$api$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class UpdateDataContinuation(
    private val api: `DataStoreImpl$InitDataStore$doRun$initData$1$api$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedRef: Ref.ObjectRef<*>? = null
    var savedStore: DataStoreImpl<*>? = null
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // high bit marks a resumption of the suspended call
        resumeState = resumeState or Integer.MIN_VALUE
        return api.updateData(null, this)
    }
}
