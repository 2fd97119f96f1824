/*
 * Builds log messages for the triggered-campaign path migration, prefixed with the handler's tag.
 * Mode 0 marks the start and mode 1 marks completion. Any other mode yields the bare method
 * prefix.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.repository.local.DatabaseMigrationHandler

class DatabaseMigrationLogLambda(
    val handler: DatabaseMigrationHandler,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> handler.tag + " migrateTriggeredCampaignPathForModule() : will migrate data"
            1 -> handler.tag + " migrateTriggeredCampaignPathForModule() : migration completed"
            else -> handler.tag + " migrateTriggeredCampaignPathForModule() : "
        }
    }
}
