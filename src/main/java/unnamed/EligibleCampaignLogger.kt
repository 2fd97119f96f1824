/*
 * Builds a log line for the eligible campaign when invoked. The campaign is read from the shared
 * reference only at that moment, so it reflects the last value assigned.
 */
package unnamed

import com.moengage.inapp.internal.Evaluator
import kotlin.jvm.internal.Ref

internal class EligibleCampaignLogger(
    private val evaluator: Evaluator,
    private val campaignRef: Ref.ObjectRef<*>,
) : () -> Any? {
    override fun invoke(): Any {
        val sb = StringBuilder()
        CommonHelpers2.appendTag(evaluator, sb, " getEligibleCampaignFromList() : Eligible campaign: ")
        sb.append(campaignRef.element)
        return sb.toString()
    }
}
