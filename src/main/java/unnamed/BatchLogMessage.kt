/*
 * Builds a log line for a batch operation only when invoked. The line is prefixed with the
 * repository tag and the batch id, and logType chooses the operation text.
 */
package unnamed

import com.moengage.core.internal.model.database.entity.BatchEntity
import com.moengage.core.internal.repository.local.LocalRepositoryImpl

/**
 * Anonymous class extracted from LocalRepositoryImpl
 * Generates different log messages based on the logger type
 */
class BatchLogMessage(
    private val repository: LocalRepositoryImpl,
    private val batch: BatchEntity,
    private val logType: Int
) : () -> String {
    override fun invoke(): String {
        // 0 means delete and 1 means update. Any other value, negatives included, gives the write
        // message.
        return when (logType) {
            0 -> "${repository.tag} deleteBatch() : Deleting Batch, batch-id: ${batch.id}"
            1 -> "${repository.tag} updateBatch() : Updating batch, batch-id: ${batch.id}"
            else -> "${repository.tag} writeBatch() : Batch-id: ${batch.id}"
        }
    }
}
