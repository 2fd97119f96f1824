/*
 * Builds the syncData() connection-cache log line from the close flag, batch index, batch size and
 * pending count.
 */
package unnamed

import com.moengage.core.internal.data.reports.ReportsHandler

class SyncDataLogLambda(
    val handler: ReportsHandler,
    val closeConnection: Boolean,
    val currentBatchIndex: Int,
    val batchedData: List<*>,
    val pendingBatchCount: Long
) : () -> Any {
    override fun invoke(): Any {
        val builder = StringBuilder().append(handler.tag)
            .append(" syncData() : Connection Cache Data : closeConnection = ")
            .append(closeConnection)
            .append(", currentBatchIndex = ").append(currentBatchIndex)
            .append(" batchedDataSize = ").append(batchedData.size).append(", pendingBatchCount = ")
        // The pending count, the separator and the partly built text go to
        // DrawContextRestorer.appendValue, and its return value is the message.
        return DrawContextRestorer.appendValue(pendingBatchCount, ", ", builder)
    }
}
