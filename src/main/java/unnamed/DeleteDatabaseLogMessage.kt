/*
 * Lazily builds the log line reporting that encrypted database deletion finished.
 */
package unnamed

import com.moengage.core.internal.storage.TAG

object DeleteDatabaseLogMessage : () -> String {
    override fun invoke(): String = "$TAG deleteEncryptedDatabase(): completed"
}
