/*
 * Holds the suspended state of connection.usePrepared: the SQL text, the statement block, the
 * resume result and the label. When that function is re-entered with this object, it reads these
 * fields to pick up where it paused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.room.coroutines.b
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Frame of [b.usePrepared]; on resume it re-enters that function with itself. */
class UsePreparedContinuation(
    @JvmField val connection: b,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Filled in before the suspension; the re-entry passes null for the SQL text, so the function
     * must read it from here.
     */
    @JvmField var sql: String? = null
    /**
     * Kept for the same reason as sql: the re-entry passes null for the block.
     */
    @JvmField var block: Function1<*, *>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the frame as resumed
        label = label or Int.MIN_VALUE
        val usePrepared: suspend (String, (SQLiteStatement) -> Any?) -> Any? = connection::usePrepared
        // The null arguments are placeholders; the set sign bit on label makes the function use
        // the fields stored in this frame.
        return (usePrepared as (String?, Function1<*, *>?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
