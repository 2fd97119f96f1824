/*
 * Reports a query's SQL and cached bind arguments to the database's query callback.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

internal suspend fun queryCallbackInvoker(
        database: QueryInterceptorDatabase,
        query: SupportSQLiteQuery,
        program: QueryInterceptorProgram
    ) {
        database.queryCallback.onQuery(query.sql, program.bindArgsCache)
        // The program is closed only after the callback has received its arguments.
        program.close()
    }
