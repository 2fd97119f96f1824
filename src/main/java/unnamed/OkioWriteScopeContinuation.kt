/*
 * Holds the suspended state of OkioStorageConnection.writeScope, keeping the path, connection and
 * other values it needs across suspension. Each resume stores the result, marks label as resuming,
 * and calls writeScope again on the same connection, with this frame as the continuation and null
 * as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.okio.OkioStorageConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Path

class OkioWriteScopeContinuation(val connection: OkioStorageConnection<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var spilledArgument: Any? = null
    var path: Path? = null
    var spilledConnection: OkioStorageConnection<*>? = null
    var result: Any? = null
    var spilledState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return connection.writeScope(null, this)
    }
}
