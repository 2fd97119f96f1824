/*
 * Suspend function object that, when run, passes one query string and its bind arguments to the
 * database's query callback.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

internal class QueryCallbackNotifier(
    val database: QueryInterceptorDatabase,
    val query: String,
    val bindArgs: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery(query, bindArgs)
    }
}
