/*
 * Runs a block on a Room connection from a coroutine. Variant 0 asks useConnection for a read-only
 * connection (true) and variant 1 for a writable one (false). invoke copies the lambda through
 * create and starts the copy at state 0. State 0 moves to state 1 and calls useConnection with
 * this object as continuation. If the call finishes without suspending, its result is returned at
 * once. If it suspends, the resume lands in state 1, which returns the delivered result or throws
 * its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class UseConnectionSuspendLambda(
    @JvmField val database: RoomDatabase,
    @JvmField val block: suspend (Transactor) -> Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before useConnection is called, 1 after; other values on resume throw.
     */
    @JvmField var label: Int = 0

    /**
     * value is ignored; any non-zero variant is rebuilt as 1, the writable case.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> UseConnectionSuspendLambda(database, block, completion as Continuation<Any?>, 0)
            else -> UseConnectionSuspendLambda(database, block, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    /**
     * The scope is only cast and then dropped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as UseConnectionSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as UseConnectionSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // On resume this is the block's result as delivered through useConnection,
                        // or its failure rethrown.
                        return result.getOrThrow()
                    }
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                // Set before the call so a resume returns the result instead of opening a second
                // connection.
                this.label = 1
                // Read-only connection; may return COROUTINE_SUSPENDED
                val useConnection: suspend (Boolean, suspend (Transactor) -> Any?) -> Any? = database::useConnection
                // Returns either the finished result or COROUTINE_SUSPENDED, and the caller passes
                // it on unchanged.
                return (useConnection as (Boolean, Any?, Continuation<Any?>) -> Any?)(true, block, this)
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        return result.getOrThrow()
                    }
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                this.label = 1
                // Writable connection; may return COROUTINE_SUSPENDED
                val useConnection: suspend (Boolean, suspend (Transactor) -> Any?) -> Any? = database::useConnection
                // Same steps as variant 0; only the flag differs.
                return (useConnection as (Boolean, Any?, Continuation<Any?>) -> Any?)(false, block, this)
            }
        }
    }
}
