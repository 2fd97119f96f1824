/*
 * Captures a database and a SQL string and, when run as a suspending block, passes the string to
 * the database's queryCallback.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

// Reports a query without bind arguments to the database's query callback.
class QueryCallbackLambda : suspend (CoroutineScope) -> Unit {
    val database: QueryInterceptorDatabase
    val query: String

    constructor(queryInterceptorDatabase: QueryInterceptorDatabase, query: String) {
        this.database = queryInterceptorDatabase
        this.query = query
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The callback is looked up on each call, not kept from construction.
        this.database.queryCallback.onQuery(this.query, emptyList())
    }
}
