/*
 * Builds an in-app file manager log line on demand. The index picks one of five messages, the
 * value is embedded in it, and the manager's tag goes in front.
 */
package unnamed

import com.moengage.inapp.internal.repository.InAppFileManager

class InAppFileManagerLog(
    val documentFile: InAppFileManager,
    val value: String,
    val index: Int
) : () -> String {
    @Override
    override fun invoke(): String {
        // Any index outside 0 to 3 falls to the video message; index 9, for example, gives the
        // getVideoFromUrl text.
        val tag: String = when (index) {
            0 -> " deleteHtmlAssetsForCampaignIds() : campaignId:$value"
            1 -> "  downloadAndSaveFiles() : file already exists. file:$value"
            2 -> "  downloadAndSaveFiles() : downloading files for campaignId: $value"
            3 -> " getRemoteImage() : Downloading image, url - $value"
            else -> " getVideoFromUrl(): will try fetch video from url for campaignId: $value"
        }
        return documentFile.tag + tag
    }
}
