/*
 * Produces one of many fixed log messages for a CampaignHandler, chosen by the integer kind given
 * at construction, so the text is built only when invoke() runs. Most kinds pass a fresh
 * StringBuilder and a method-specific suffix to CampaignLogger.buildHandlerTag. Kinds 13, 21 and
 * 23 instead interpolate the handler's tag and module directly. Each instance holds only one
 * handler and one kind, so it can be invoked repeatedly.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler

/**
 * invoke() takes no arguments, so the handler and the message choice must both be fixed when the
 * instance is created.
 */
class CampaignHandlerLogLambda(private val handler: CampaignHandler, private val kind: Int) : Function0<String> {
    override fun invoke(): String {
        val h = handler
        // Kinds 0 to 28 each have their own branch. Any other value, including negatives or
        // numbers above 28, falls to else and reports a failed primary-condition evaluation. For
        // example, kind 5 yields the campaign-expired text for
        // evaluateCampaignAndResetPathIfRequired().
        return when (kind) {
            // A new StringBuilder is created in every branch that calls buildHandlerTag, so
            // repeated or concurrent invocations do not share a buffer.
            0 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " deleteAllCampaignPaths() : ")
            1 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job")
            2 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " deleteAllCampaignPaths() : campaigns deleted")
            3 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " deleteAllCampaignPaths() : ")
            4 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateCampaignAndResetPathIfRequired() : success")
            5 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateCampaignAndResetPathIfRequired() : campaign expired")
            6 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateCampaignAndResetPathIfRequired() : path expired")
            7 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateCampaignAndResetPathIfRequired() : path not completed")
            8 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateHasNotExecutedCampaign() : processing campaign")
            9 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateHasNotExecutedCampaign() : evaluation success")
            10 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateHasNotExecutedCampaign() : evaluation completed")
            11 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list")
            12 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluateHasNotExecutedCampaign() : ")
            // This branch reads h.tag and h.module on each invocation, so the message reflects
            // their values at call time rather than at construction.
            13 -> "${h.tag} evaluatePendingEventsAndCampaigns() : ${h.module}"
            14 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed")
            15 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " evaluatePendingEventsAndCampaigns() : ")
            16 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onEventPerformed() : path not ready for evaluation, adding event to pending list")
            17 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onEventPerformed() : ")
            18 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onPrimaryNodeMatched() : ")
            19 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onPrimaryNodeMatched() : path contain hasNot executed event")
            20 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onPrimaryNodeMatched() : primary node reset completed")
            21 -> "${h.tag} onSdkInitialised() : ${h.module}"
            22 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onSdkInitialised() : secondary path expired")
            23 -> "${h.tag} onSdkInitialised() : initialisation setup for ${h.module} completed"
            24 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " onSdkInitialised() : ")
            25 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " processEventForPrimaryCondition() : ")
            26 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " processEventForPrimaryCondition() : processing primary campaigns ")
            27 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " processEventForPrimaryCondition() : node marked")
            28 -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " processEventForPrimaryCondition() : campaign evaluation success")
            else -> CampaignLogger.buildHandlerTag(h, StringBuilder(), " processEventForPrimaryCondition() : campaign evaluation failed")
        }
    }
}
