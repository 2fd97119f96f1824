/*
 * Builds a log prefix from the worker's tag followed by " doWork(): ".
 */
package unnamed

import com.moengage.core.internal.data.reports.work.DataSyncWorker

class DataSyncWorkLogLambda(private val worker: DataSyncWorker) : Function0<String> {

    override fun invoke(): String {
        return worker.tag + " doWork(): "
    }
}
