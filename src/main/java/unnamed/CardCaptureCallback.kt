package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.velvino.core.config.model.Api

/**
 * ScreenshotSharer.shareCardInComposeWithLink's capture answer: the card region is shared like a
 * story; a Datafy card takes the dark logo.
 */
class CardCaptureCallback(
    private val onCaptured: (() -> Unit)?,
    private val shouldAddOverlay: Boolean?,
    private val api: Api?,
    private val context: Context,
    private val filename: String,
    private val link: String,
    private val storyTitle: String,
    private val isDatafy: Boolean?
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        StoryShareCallback(
            onCaptured, shouldAddOverlay, api, context, filename, storyTitle, link, isDatafy == true
        ).invoke(bitmap)
    }
}
