/*
 * Supplies a fixed log prefix for trigger-evaluator database migration messages.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DatabaseMigrationLogPrefix : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "Core_TriggerEvaluatorManager onDatabaseMigration() : "
}
