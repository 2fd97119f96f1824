/*
 * Runs a suspend block inside a Room transaction and returns the block's result. Kind 0 goes
 * through the database's connection-based transaction helper. Any other kind brackets the block
 * with the classic begin/successful/end calls.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.`DBUtil__DBUtil_androidKt$performInTransactionSuspending$2$invokeSuspend$$inlined$internalPerform$1`

class RoomTransactionLambda(
    private val database: RoomDatabase,
    private val block: suspend () -> Any?,
    private val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (kind) {
            // Runs the block inside a writable connection transaction
            0 -> database.useConnection(
                false,
                `DBUtil__DBUtil_androidKt$performInTransactionSuspending$2$invokeSuspend$$inlined$internalPerform$1`(
                    true,
                    false,
                    database,
                    null,
                    block
                )
            )
            // Runs the block between begin/end transaction calls
            else -> {
                // Begins the transaction before the try, so endTransaction in the finally block
                // only runs once a transaction is open.
                database.beginTransaction()
                try {
                    val result = block()
                    // This line is reached only if the block returns normally. If the block
                    // throws, the transaction is never marked successful and endTransaction
                    // discards its changes.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    // Runs on both success and failure, so the transaction is always closed before
                    // the result is returned or the exception continues.
                    database.endTransaction()
                }
            }
        }
    }
}
