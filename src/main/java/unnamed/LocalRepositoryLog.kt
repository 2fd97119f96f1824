/*
 * Builds a log line on demand for one local repository operation, chosen by a fixed index and
 * prefixed with the repository's tag.
 */
package unnamed

import com.moengage.core.internal.repository.local.LocalRepositoryImpl

/**
 * Log message for the [LocalRepositoryImpl] operation selected by [index].
 */
internal class LocalRepositoryLog(
    private val repository: LocalRepositoryImpl,
    private val index: Int
) : () -> String {
    override fun invoke(): String {
        // Indices 0 to 8 each select one message, and 0 and 1 both name removeExpiredData, with
        // only 0 adding detail text. Every other value, such as 9 or -1, falls through to the
        // writeBatch message.
        return when (index) {
            0 -> "${repository.tag} removeExpiredData() : Deleting expired data"
            1 -> "${repository.tag} removeExpiredData() : "
            2 -> "${repository.tag} removeUserConfigurationOnLogout() : "
            3 -> "${repository.tag} updateBatchNumber() : "
            4 -> "${repository.tag} storeLastFailedBatchSyncData() : "
            5 -> "${repository.tag} storeNetworkDataEncryptionKey(): "
            6 -> "${repository.tag} storeNotificationPermissionTrackedTime() : "
            7 -> "${repository.tag} storeUserSession() : "
            8 -> "${repository.tag} updateBatch() : "
            else -> "${repository.tag} writeBatch() : "
        }
    }
}
