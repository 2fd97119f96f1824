/*
 * Reports the statement BEGIN IMMEDIATE TRANSACTION, with an empty argument list, to the
 * database's query callback. Nothing else is called here.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase

suspend fun beginImmediateTransaction(database: QueryInterceptorDatabase) {
    database.queryCallback.onQuery(
        "BEGIN IMMEDIATE TRANSACTION",
        emptyList<Any>()
    )
}
