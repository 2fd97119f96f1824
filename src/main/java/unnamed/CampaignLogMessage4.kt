/*
 * Builds campaign handler log text only when invoked: messageIndex picks one of twelve fixed
 * suffixes, which is passed with the handler and a new StringBuilder to buildHandlerLog.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignHandler

class CampaignLogMessage4(
    private val `$handler`: CampaignHandler,
    private val messageIndex: Int
) : Function0<String> {
    /**
     * Indices 0 to 10 each map to a suffix naming a method and stage, and any other value,
     * negative or above 10, falls to else. So index 3 yields " processEventForSecondaryCondition()
     * : will save the path", and index 42 yields the bare updateCampaignsForEvaluation suffix.
     */
    override fun invoke(): String = when (messageIndex) {
        0 -> buildHandlerLog(`$handler`, StringBuilder(), " processEventForSecondaryCondition() : ")
        1 -> buildHandlerLog(`$handler`, StringBuilder(), " processEventForSecondaryCondition() : secondary nodes marked")
        2 -> buildHandlerLog(`$handler`, StringBuilder(), " processEventForSecondaryCondition() : campaign evaluation success")
        3 -> buildHandlerLog(`$handler`, StringBuilder(), " processEventForSecondaryCondition() : will save the path")
        4 -> buildHandlerLog(`$handler`, StringBuilder(), " removeNonActiveCampaign() : ")
        5 -> buildHandlerLog(`$handler`, StringBuilder(), " resetCampaignPath() : ")
        6 -> buildHandlerLog(`$handler`, StringBuilder(), " resetCampaignPath() : path reset completed")
        7 -> buildHandlerLog(`$handler`, StringBuilder(), " scheduleHasNotProcessing() : ")
        8 -> buildHandlerLog(`$handler`, StringBuilder(), " updateCampaignsForEvaluation() : campaign not available, will add to evaluation list")
        9 -> buildHandlerLog(`$handler`, StringBuilder(), " updateCampaignsForEvaluation() : campaign added in evaluation list")
        10 -> buildHandlerLog(`$handler`, StringBuilder(), " updateCampaignsForEvaluation() : all campaign added to list")
        else -> buildHandlerLog(`$handler`, StringBuilder(), " updateCampaignsForEvaluation() : ")
    }
}
