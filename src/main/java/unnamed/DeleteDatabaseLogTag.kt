/*
 * Supplies a log prefix made of the storage TAG and the deleteEncryptedDatabase() label.
 */
package unnamed

import com.moengage.core.internal.storage.TAG

object DeleteDatabaseLogTag : Function0<String> {
        override fun invoke(): String {
            return "${TAG} deleteEncryptedDatabase(): "
        }
    }
