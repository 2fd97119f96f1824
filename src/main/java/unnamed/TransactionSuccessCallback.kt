/*
 * Suspending block that reports a finished transaction to the database's query callback, as the
 * statement text TRANSACTION SUCCESSFUL with an empty argument list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

class TransactionSuccessCallback(
    @JvmField val database: QueryInterceptorDatabase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery("TRANSACTION SUCCESSFUL", emptyList())
    }
}
