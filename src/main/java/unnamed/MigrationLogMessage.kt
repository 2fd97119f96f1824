/*
 * Builds a migration log line on demand, picking one fixed message by the stored key and prefixing
 * it with the handler's tag. The string is assembled only when invoke runs, not when the object is
 * constructed. Keys 0 to 9 each select their own message, and every other key shares one fallback
 * message.
 */
package unnamed

import com.moengage.core.internal.storage.MigrationHandler

internal class MigrationLogMessage(handler: MigrationHandler, key: Int) : Function0<String> {
    /**
     * The handler is kept only so that its tag can be read when a message is built.
     */
    val `$this` = handler
    val `$pos` = key

    override fun invoke(): String {
        // The key is matched exactly, so any value outside 0 to 9, such as 10 or -1, falls through
        // to the failed-to-fetch message.
        return when (`$pos`) {
            0 -> {
                "${`$this`.tag} getCurrentSharedPreference(): already on latest version"
            }

            1 -> {
                "${`$this`.tag} migrate() : migration started"
            }

            2 -> {
                "${`$this`.tag} migrate() : migration completed"
            }

            3 -> {
                "${`$this`.tag} migrateDatabase() : will migrate Database"
            }

            4 -> {
                "${`$this`.tag} migrateDatabase() : Database migration completed"
            }

            // Messages 5 and 9 end right after the method name and colon, with no detail text.
            5 -> {
                "${`$this`.tag} migrateDatabase():"
            }

            6 -> {
                "${`$this`.tag} migrateSharedPreference() : "
            }

            7 -> {
                "${`$this`.tag} migrateSharedPreference(): non-encrypted to non-encrypted migration not required"
            }

            8 -> {
                "${`$this`.tag} migrateSharedPreference() : Shared preference migration completed"
            }

            9 -> {
                "${`$this`.tag} migrateSharedPreference():"
            }

            else -> {
                "${`$this`.tag} migrateSharedPreference(): failed to fetch current shared pref"
            }
        }
    }
}
