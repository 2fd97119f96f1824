/*
 * Moves to the stored coroutine context and runs a RoomTransactionBlock there. The block is built
 * from the database, the read-only and in-transaction flags and the raw continuation-taking block.
 */
package unnamed

import androidx.room.RoomDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs a Room database block in the given coroutine context.
class RoomTransactionCoroutine2(
    private val context: CoroutineContext,
    private val db: RoomDatabase,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val block: (Continuation<Any?>) -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // withContext suspends until the block finishes and hands back its value unchanged.
        return withContext(context, RoomTransactionBlock(db, readOnly, inTransaction, block))
    }
}
