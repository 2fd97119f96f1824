/*
 * Runs transactionBlock in a context made of the caller's dispatcher, a TransactionElement and the
 * database's transaction ThreadLocal bound to that context, then resumes continuation with the
 * block's result. The calling context must hold a ContinuationInterceptor or !! throws.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

suspend fun <R> CoroutineScope.RoomTransactionCoroutine(
    database: RoomDatabase,
    continuation: CancellableContinuation<R>,
    transactionBlock: suspend CoroutineScope.() -> R
) {
    val ctx =
        coroutineContext[ContinuationInterceptor]!!.run { this + TransactionElement(this) }.run {
            this + database.suspendingTransactionContext.asContextElement(this)
        }

    continuation.resumeWith(Result.success(withContext(ctx, transactionBlock)))
}
