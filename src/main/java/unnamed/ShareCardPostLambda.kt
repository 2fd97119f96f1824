/*
 * Coroutine step for card sharing: while the CardShareController reports a capture in progress, it
 * hands the caption, news item, context, api, subtitle and flags to a ShareCardCaptureRunnable on
 * the view.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.withFrameNanos
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.CardShareController
import kotlinx.coroutines.CoroutineScope

// Waits for one frame, then posts the capture to the view's message queue.
class ShareCardPostLambda(
    private val controller: CardShareController,
    private val view: View,
    private val caption: String,
    private val items: NewsItems,
    private val context: Context,
    private val api: Api,
    private val subtitle: String,
    private val showBadge: Boolean?,
    private val blockOnMusicDownload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        // Without an active capture it returns at once and posts nothing.
        if (!controller.isCapturing()) {
            return
        }
        // The capture check runs only before this wait, so a capture that ends during the frame
        // still gets posted.
        withFrameNanos {};

        view.post(
            ShareCardCaptureRunnable(
                controller,
                caption,
                items,
                view,
                context,
                api,
                subtitle,
                showBadge,
                blockOnMusicDownload
            )
        )
    }

}
