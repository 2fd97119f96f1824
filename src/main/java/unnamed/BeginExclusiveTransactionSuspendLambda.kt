/*
 * Reports the start of an exclusive transaction to the database's query callback, with an empty
 * bind-argument list; it runs no SQL itself.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase

class BeginExclusiveTransactionSuspendLambda(private val database: QueryInterceptorDatabase) {

    suspend operator fun invoke() {
        database.queryCallback.onQuery(
            "BEGIN EXCLUSIVE TRANSACTION",
            emptyList()
        )
    }

}
