/*
 * Builds the worker-tagged log line used when a data sync is aborted.
 */
package unnamed

import com.moengage.core.internal.data.reports.work.DataSyncWorker

internal class DataSyncAbortLogger(private val worker: DataSyncWorker) : () -> Any? {
    override fun invoke(): String {
        return worker.tag + " doWork(): Data sync aborted, sync type missing."
    }
}
