/*
 * Forwards a read block to the Okio storage connection's readScope and suspends until the block's
 * result returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.ReadScope
import androidx.datastore.core.okio.OkioStorageConnection

internal class OkioReadContinuation<T> (private val connection: OkioStorageConnection<T>) {
    suspend fun <R> run(block: suspend ReadScope<T>.(locked: Boolean) -> R): R {
        return this.connection.readScope(block)
    }
}
