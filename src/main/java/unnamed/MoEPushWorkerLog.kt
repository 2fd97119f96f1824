/*
 * Builds a log prefix from the worker's tag, picking the method name by type: 0 for dismissal, 1
 * for cleared notifications, otherwise intent handling.
 */
package unnamed

import com.moengage.pushbase.internal.MoEPushWorker

internal class MoEPushWorkerLog(private val worker: MoEPushWorker, private val type: Int) : () -> String {

    override fun invoke(): String {
        return when (type) {
            0 -> "${worker.tag} dismissNotification() : "
            1 -> "${worker.tag} handleNotificationCleared() : "
            else -> "${worker.tag} onHandleIntent() : "
        }
    }
}
