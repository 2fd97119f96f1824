/*
 * Starts playing a video from a coroutine, but only while the scope is active and the host view is
 * attached and mostly visible. It passes the video id, its orientation, the secondary item and the
 * source to the view model. When the source is the video card stack, it also reports a "Play"
 * interaction event with the item's domain and link.
 */
package unnamed

import android.content.Context
import android.view.View
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.isViewMostlyVisible
import com.velvino.core.ui.compose.VideoStackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class VideoPlaybackLambda(
    private val view: View,
    private val viewModel: VideoStackViewModel,
    private val videoId: String,
    private val item: NewsItems,
    private val secondaryItem: NewsItems?,
    private val source: String?,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A cancelled scope returns here before touching the view or the view model.
        if (!scope.isActive) {
            return
        }
        // Both checks must pass, so a detached view or one that is not mostly visible starts no
        // playback and logs no event.
        if (view.isAttachedToWindow && isViewMostlyVisible(view)) {
            // Only a vertical value of exactly 1 counts as vertical; 0 or any other value plays as
            // a regular video.
            val isVertical = item.vertical == 1
            viewModel.playVideo(videoId, isVertical, secondaryItem, source)

            // Track GA4 Analytics for play video interaction
            if (source.equals("videocardstack", ignoreCase = false)) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "video_interaction",
                    item.domain,
                    mapOf(
                        "interaction_type" to "Play",
                        "type" to if (item.vertical == 1) "Vertical Videos" else "Video",
                        "source" to "videocardstack",
                        "headline_identifier" to secondaryItem?.title.orEmpty()
                    ),
                    item.link
                )
            }
        }
    }
}
