/*
 * Maps a numeric message id to an InAppRepository log text. It hands that text, the repository and
 * a fresh StringBuilder to LogMessageBuilder.appendRepositoryTag, and returns whatever that call
 * produces. Nothing is formatted until invoke runs, so the object can be given to a logger
 * cheaply.
 */
package unnamed

import com.moengage.inapp.internal.repository.InAppRepository

// Log message for InAppRepository; messageId selects the message text.
class InAppRepositoryLogMessage(
    val repository: InAppRepository,
    val messageId: Int,
) : () -> String {

    override fun invoke(): String {
        // Several ids share one method name with slightly different wording; for example, 9 and 10
        // differ only in the space before the colon. Id 24, every id above 25 and every negative
        // id all yield the same uploadStats() text.
        val message = when (messageId) {
            0 -> " clearDataAndUpdateCache() : "
            1 -> " fetchCampaignPayload() : Fetching in-app campaign payload."
            2 -> " fetchCampaignPayload() : "
            3 -> " fetchCampaignsPayload() : Fetching in-app campaign payloads."
            4 -> " fetchCampaignsPayload() : "
            5 -> " fetchInAppCampaignMeta() : Fetching in-app campaign meta"
            6 -> " fetchInAppCampaignMeta() : Meta API Failed."
            7 -> " fetchTestCampaignPayload() : Fetching in-app test campaign payload."
            8 -> " fetchTestCampaignPayload() : "
            9 -> " getInAppCampaignById(): "
            10 -> " getInAppCampaignById() : "
            11 -> " getInAppCampaignById(): campaign entity is null"
            12 -> " getTestInAppMetaData(): Fetching Test InApp Meta Data"
            13 -> " getTestInAppMetaData(): "
            14 -> " logPriorityStageFailure() : logging priority stage failure"
            15 -> " onLogout() : "
            16 -> " processError() : "
            17 -> " processFailedCampaigns() : "
            18 -> " processServerErrorCampaigns() : "
            19 -> " processServerErrorCampaigns(): couldn't log payload parsing error"
            20 -> " processServerErrorCampaigns(): "
            21 -> " syncAndResetData() : "
            22 -> " syncTestInAppEvents(): "
            23 -> " updateCache() : Updating cache"
            24 -> " uploadStats() : "
            25 -> " uploadStats() : Not pending batches"
            else -> " uploadStats() : "
        }
        val sb = StringBuilder()
        return LogMessageBuilder.appendRepositoryTag(repository, sb, message)
    }
}
