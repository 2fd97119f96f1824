/*
 * Builds the data sync worker's start log line by prefixing the worker's tag.
 */
package unnamed

import com.moengage.core.internal.data.reports.work.DataSyncWorker

class DataSyncWorkerLogMessage(
    val worker: DataSyncWorker,
) : () -> String {

    override fun invoke(): String {
        return worker.tag + " doWork(): Data sync worker triggered."
    }
}
