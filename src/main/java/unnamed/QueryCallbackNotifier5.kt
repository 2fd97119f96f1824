/*
 * When run, passes the statement's SQL text and the given bound arguments to that statement's
 * query callback.
 */
package unnamed

import androidx.room.support.QueryInterceptorStatement

class QueryCallbackNotifier5(private val statement: QueryInterceptorStatement, private val arguments: List<Any?>) {

    fun run() {
        statement.queryCallback.onQuery(statement.sqlStatement, arguments)
    }
}
