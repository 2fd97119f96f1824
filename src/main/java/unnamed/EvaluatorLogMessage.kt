package unnamed

import com.moengage.trigger.evaluator.internal.Evaluator

// Log message for Evaluator; messageId selects which method the message belongs to.
class EvaluatorLogMessage(
    val evaluator: Evaluator,
    val result: Boolean,
    val messageId: Int,
) : () -> String {

    override fun invoke(): String {
        // Any messageId other than 0 gives the hasCampaignSecondaryPathExpired() text; the string
        // is built only when invoke() runs.
        return when (messageId) {
            0 -> evaluator.tag + " evaluateEnrichedEvent() : " + result
            else -> evaluator.tag + " hasCampaignSecondaryPathExpired() : " + result
        }
    }
}
