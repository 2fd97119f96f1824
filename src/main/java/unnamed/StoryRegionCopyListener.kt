package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.PixelCopy
import com.velvino.core.config.model.Api

/**
 * ScreenshotSharer.shareStoryRegionWithLink's PixelCopy answer: a copied region is shared as a
 * story (StoryShareCallback); a failed copy only runs onCaptured.
 */
class StoryRegionCopyListener(
    private val onCaptured: (() -> Unit)?,
    private val shouldAddOverlay: Boolean?,
    private val api: Api?,
    private val context: Context,
    private val bitmap: Bitmap,
    private val filename: String,
    private val storyTitle: String,
    private val link: String
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        StoryShareCallback(onCaptured, shouldAddOverlay, api, context, filename, storyTitle, link)
            .invoke(if (copyResult == PixelCopy.SUCCESS) bitmap else null)
    }
}
