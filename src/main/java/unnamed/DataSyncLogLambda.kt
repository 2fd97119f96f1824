/*
 * Builds the completion log line for a DataSyncWorker on demand, prefixed with that worker's tag.
 */
package unnamed

import com.moengage.core.internal.data.reports.work.DataSyncWorker

class DataSyncLogLambda(dataSyncWorker: DataSyncWorker) : () -> String {

	private val worker: DataSyncWorker

	init {
		this.worker = dataSyncWorker
	}

	override fun invoke(): String {
		return worker.tag + " doWork(): Data sync worker completed."
	}
}
