package unnamed

import androidx.room.support.QueryInterceptorStatement
import kotlinx.coroutines.CoroutineScope

// Suspend block that reports the statement's SQL and bind arguments to its query callback.
class QueryCallbackSuspendLambda(val statement: QueryInterceptorStatement, val bindArgs: List<Any>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. The callback receives the statement's SQL and bindArgs exactly as
        // passed.
        statement.queryCallback.onQuery(statement.sqlStatement, bindArgs)
    }
}
