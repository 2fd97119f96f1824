/*
 * Builds, when invoked, the worker-tagged log line for a sync aborted without a trigger point.
 */
package unnamed

import com.moengage.core.internal.data.reports.work.DataSyncWorker

private class DataSyncAbortedMessage(private val dataSyncWorker: DataSyncWorker) :
    () -> String {
    override fun invoke() =
        "${dataSyncWorker.tag} doWork(): Data sync aborted, trigger point missing."
}
