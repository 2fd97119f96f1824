/*
 * Builds a log-message prefix from the store's tag plus an operation name, chosen by messageType,
 * as a lazily invoked message supplier.
 */
package unnamed

import com.moengage.core.internal.repository.local.KeyValueStore

class KeyValueStoreLogMessage(
    private val store: KeyValueStore,
    private val messageType: Int
) : () -> String {
    override fun invoke(): String {
        // 0, 1 and 2 select get, insert and put; any other value, negatives included, yields
        // update.
        return when (messageType) {
            0 -> {
                "${store.tag} get() : "
            }

            1 -> {
                "${store.tag} insert() : "
            }

            2 -> {
                "${store.tag} put() : "
            }

            else -> {
                "${store.tag} update() : "
            }
        }
    }
}
