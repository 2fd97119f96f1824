/*
 * Supplies a fixed log message saying the encrypted storage module was not found while loading its
 * handler.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object EncryptedStorageMissingLambda : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found."
    }
}
