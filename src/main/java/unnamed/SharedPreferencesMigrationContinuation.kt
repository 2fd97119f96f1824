/*
 * Suspends on the migration's shouldMigrate check, passing null as current data.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration

internal suspend fun sharedPreferencesMigrationContinuation(migration: SharedPreferencesMigration<Any?>) {
    migration.shouldMigrate(null)
}
