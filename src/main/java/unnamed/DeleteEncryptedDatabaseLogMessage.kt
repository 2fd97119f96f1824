/*
 * Supplies lazily the log text for deleting encrypted storage, prefixed with the storage TAG.
 */
package unnamed

import com.moengage.core.internal.storage.TAG

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DeleteEncryptedDatabaseLogMessage : Lambda<String>(0), Function0<String> {
    override fun invoke() = "$TAG deleteEncryptedDatabase(): deleting encrypted storage"
}
