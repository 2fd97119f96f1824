/*
 * When invoked, passes the statement's SQL and the captured bind arguments to the statement's
 * query callback.
 */
package unnamed

import androidx.room.support.QueryInterceptorStatement

class QueryCallbackNotifier4(
  private val statement: QueryInterceptorStatement,
  private val bindArgs: List<Any?>
) {
  operator fun invoke() {
    statement.queryCallback.onQuery(statement.sqlStatement, bindArgs)
  }
}
