package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.velvino.core.config.model.Api
import com.velvino.core.utils.ScreenshotSharer

/**
 * Shares a captured story or card: onCaptured runs first; with the overlay on and a logo URL in
 * the api, the logo is drawn on the capture before it is saved and shared with the story title and
 * link, else the capture is shared as it is. A null capture only runs onCaptured.
 */
class StoryShareCallback(
    private val onCaptured: (() -> Unit)?,
    private val shouldAddOverlay: Boolean?,
    private val api: Api?,
    private val context: Context,
    private val filename: String,
    private val storyTitle: String,
    private val link: String,
    private val forceDarkIcon: Boolean = true
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        onCaptured?.invoke()
        if (bitmap == null) return
        if (shouldAddOverlay == true) {
            val (statusAllowed, urlToDownload) =
                ScreenshotSharer.getStatusAndUrlToDownload(api, context, forceDarkIcon)
            if (statusAllowed) {
                ScreenshotSharer.downloadAndApplyOverlay(bitmap, urlToDownload, context, true) { merged ->
                    share(merged ?: bitmap)
                }
                return
            }
        }
        share(bitmap)
    }

    private fun share(bitmap: Bitmap) {
        val file = ScreenshotSharer.saveBitmapToFile(context, bitmap, filename)
        ScreenshotSharer.shareImageWithHtmlSubject(
            ScreenshotSharer.fileUri(context, file), context, storyTitle, link
        )
    }
}
