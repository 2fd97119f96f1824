/*
 * Builds a log message, chosen by an integer reason code, about the outcome of a campaign display
 * eligibility check. Each branch calls CommonHelpers2.appendTag with the evaluator, a fresh
 * builder and a method prefix, then appends campaign meta fields and a fixed reason phrase to that
 * same builder. Because the class is a () -> String, none of this string work happens until
 * someone invokes it, and each invocation builds the text anew.
 */
package unnamed

import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.model.meta.CampaignMeta

class EligibilityReasonMessage(
    private val evaluator: Evaluator,
    private val meta: CampaignMeta,
    private val reasonCode: Int
) : () -> String {

    /**
     * Codes 0 to 6 and 8 each name a different rejection reason, and 7 is the only success
     * message. Any other code, negative ones included, falls to the in-app blocked on screen
     * reason. For example, code 4 yields the prefix, then the campaign id, then " reason: minimum
     * delay between same campaign".
     */
    override fun invoke(): String = when (reasonCode) {
        0 -> {
            // A new builder per branch means repeated invocations never carry text over from an
            // earlier call.
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: global delay failure").toString()
        }

        1 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: cannot show in-app on this screen")
                .toString()
        }

        2 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: invalid current context").toString()
        }

        3 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: already shown max times").toString()
        }

        4 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: minimum delay between same campaign")
                .toString()
        }

        5 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId).append(" reason: Max nudges display limit has reached.")
                .toString()
        }

        6 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            // Code 6 also appends meta.position and a period, so the log names the position that
            // is already taken.
            builder.append(meta.campaignId)
                .append(" reason: Another nudge is already shown in position: ")
                .append(meta.position).append('.').toString()
        }

        7 -> {
            val builder = StringBuilder()
            // Unlike every other branch, this one uses a different prefix and appends no campaign
            // id, only the position that passed the check.
            CommonHelpers2.appendTag(
                evaluator,
                builder,
                " isCampaignEligibleForDisplay() : Position availability check passed for position: "
            )
            builder.append(meta.position).toString()
        }

        8 -> {
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId)
                .append(" reason: The App already has Notification permission.").toString()
        }

        else -> {
            // Reached for every code outside 0 to 8, so a mistyped code still logs a rejection
            // rather than failing.
            val builder = StringBuilder()
            CommonHelpers2.appendTag(evaluator,
                builder, " isCampaignEligibleForDisplay() : Cannot show campaign: "
            )
            builder.append(meta.campaignId)
                .append(" reason: in-app blocked on screen.").toString()
        }
    }
}
