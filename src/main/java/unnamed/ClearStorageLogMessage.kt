/*
 * Supplies the log message written just before the encrypted storage is cleared.
 */
package unnamed

import com.moengage.core.internal.storage.TAG
import kotlin.jvm.internal.Lambda

object ClearStorageLogMessage : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "$TAG clearEncryptedStorage(): will clear storage"
}
