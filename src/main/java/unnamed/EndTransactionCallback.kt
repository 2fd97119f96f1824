/*
 * When run in a coroutine scope, reports an "END TRANSACTION" statement with no bind arguments to
 * the database's query callback, ignoring the scope.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

class EndTransactionCallback(val database: QueryInterceptorDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery("END TRANSACTION", emptyList())
    }
}
