/*
 * Builds DeliveryLogger log texts from the logger's tag and an index. Indices 0 to 2 belong to
 * logEvaluationStageFailures, 3 to uploadStats, and 4 and 5 to writeStatsToStorage. Any other
 * index, including negative ones, gives the bare writeStatsToStorage prefix.
 */
package unnamed

import com.moengage.inapp.internal.DeliveryLogger

class DeliveryLoggerMessage(val logger: DeliveryLogger, val index: Int) : Function0<String> {
    override fun invoke(): String {
        // The tag is read on every call, so each message reflects the logger's current tag.
        return when (index) {
            0 -> "${logger.tag} logEvaluationStageFailures() : logging evaluation stage failures"
            1 ->
                "${logger.tag} logEvaluationStageFailures() : campaignContext can't be null"
            2 ->
                "${logger.tag} logEvaluationStageFailures() : reason can't be null"
            3 ->
                "${logger.tag} uploadStats() : "
            4 ->
                "${logger.tag} writeStatsToStorage() : Stats upload is disabled, will not store stats."
            5 ->
                "${logger.tag} writeStatsToStorage() : Not stats to store"
            else ->
                "${logger.tag} writeStatsToStorage() : "
        }
    }
}
