/*
 * Builds one log message from the evaluator's tag plus a fixed text, with `kind` selecting the
 * text. Kinds 0 to 4 each have their own wording, and any other value, negative ones included,
 * falls through to the hasCampaignSecondaryPathExpired() text.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.Evaluator

class CampaignEvaluationLogLambda(
    val evaluator: Evaluator,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> evaluator.tag + " evaluateCampaign(): campaign expired"
            1 -> evaluator.tag + " evaluateCampaign(): secondary path expired"
            2 -> evaluator.tag + " evaluateCampaign(): campaign evaluated with success"
            3 -> evaluator.tag + " evaluateCampaign(): campaign path not completed"
            4 -> evaluator.tag + " evaluateEnrichedEvent() : "
            else -> evaluator.tag + " hasCampaignSecondaryPathExpired() :"
        }
    }
}
