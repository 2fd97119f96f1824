/*
 * Reports an intercepted query's SQL and cached bind arguments to the database's query callback,
 * then closes the program.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

import kotlinx.coroutines.CoroutineScope

class QueryCallbackNotifier2(
    @JvmField val database: QueryInterceptorDatabase,
    @JvmField val query: SupportSQLiteQuery,
    @JvmField val program: QueryInterceptorProgram
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery(query.sql, program.bindArgsCache)
        // close() runs only after onQuery has received bindArgsCache. If onQuery throws, close is
        // not reached.
        program.close()
    }
}
