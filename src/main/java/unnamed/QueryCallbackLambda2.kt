package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that hands a query and its bind arguments to the database's query callback.
 */
internal class QueryCallbackLambda2(
    private val database: QueryInterceptorDatabase,
    private val sql: String,
    private val bindArgs: List<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read; the SQL and argument list go to the callback as given.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery(sql, bindArgs)
    }
}
