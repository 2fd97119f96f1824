/*
 * Builds a log prefix from the api manager's tag, choosing the method name by index; index 5 adds
 * fixed text, and any other index outside 0 to 5 takes the last branch.
 */
package unnamed

import com.moengage.inapp.internal.repository.remote.ApiManager

internal class ApiManagerLogLambda(private val apiManager: ApiManager, private val index: Int) : Function0<String> {
    override fun invoke(): String = when (index) {
        0 -> "${apiManager.tag} fetchCampaignMeta() : "
        1 -> "${apiManager.tag} fetchCampaignPayload() : "
        2 -> "${apiManager.tag} fetchCampaignsPayload() : "
        3 -> "${apiManager.tag} fetchTestCampaign() : "
        4 -> "${apiManager.tag} uploadStats() : "
        5 -> "${apiManager.tag} uploadTestInAppEvents(): Uploading Test InApp Events"
        else -> "${apiManager.tag} uploadTestInAppEvents() : "
    }
}
