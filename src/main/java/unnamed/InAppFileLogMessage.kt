/*
 * Builds a log message lazily: each instance holds a file manager and a message type, and invoking
 * it returns the manager's tag joined to a fixed text chosen by that type.
 */
package unnamed

import com.moengage.inapp.internal.repository.InAppFileManager

class InAppFileLogMessage(
    private val fileManager: InAppFileManager,
    private val messageType: Int
) : Function0<String> {
    override fun invoke(): String {
        // Any type outside 0 to 6, such as 7 or -1, falls through to the getVideoFromUrl text.
        return when (messageType) {
            0 -> fileManager.tag + " deleteImagesForCampaignIds() : Deleting images for campaigns"
            1 -> fileManager.tag + " downloadAndSaveFiles() : "
            2 -> fileManager.tag + "  downloadAndSaveHtmlAssets() : "
            3 -> fileManager.tag + "  getGifFromUrl() : "
            4 -> fileManager.tag + "  getImageFromUrl() : "
            5 -> fileManager.tag + " getVideo(): onAppBackground() : "
            6 -> fileManager.tag + " getVideo(): "
            else -> fileManager.tag + "  getVideoFromUrl() : "
        }
    }
}
