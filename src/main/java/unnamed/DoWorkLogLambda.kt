/*
 * Builds a log line, prefixed with the worker's tag, that names the sync type and trigger point of
 * a doWork run.
 */
package unnamed

class DoWorkLogLambda(
    private val worker: com.moengage.core.internal.data.reports.work.DataSyncWorker,
    private val syncType: String,
    private val triggerPoint: com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
) : () -> Any {
    override fun invoke(): Any {
        return "${worker.tag} doWork() : Sync Type: $syncType, Trigger Point: $triggerPoint"
    }
}
