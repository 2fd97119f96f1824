/*
 * Returns a composable column body that fills a Box with the video player and, optionally, a share
 * button, both aligned top-start. shareController.isCapturing is read on each composition. While a
 * capture runs, the player gets false as its last argument and the share button is left out, so
 * the captured image shows no button.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.CardShareButton
import com.velvino.core.ui.compose.CardShareController
import com.velvino.core.ui.compose.VideoPlayerView
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.stackVideoUrl

/** Card content: the video player, with the share button on top while no share capture is running. */
fun videoCardItemLambda(
    newsItem: NewsItems,
    playInline: Boolean,
    stackViewModel: VideoStackViewModel,
    stackItem: NewsItems,
    sectionName: String,
    shareController: CardShareController,
    showShareButton: Boolean
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A missing thumbnail is passed on as an empty string.
        VideoPlayerView(
            newsItem,
            stackVideoUrl(newsItem),
            newsItem.mediaThumbnail ?: "",
            playInline,
            stackViewModel,
            stackItem,
            sectionName,
            !shareController.isCapturing
        )
        // The button is composed after the player, so the Box draws it above the video.
        if (showShareButton && !shareController.isCapturing) {
            // Uses a fixed black icon and an opaque dark grey divider.
            CardShareButton(
                newsItem = newsItem,
                stackItem = stackItem,
                shareController = shareController,
                iconColor = Color.Black,
                dividerColor = Color(0xFF434343),
                sectionName = sectionName
            )
        }
    }
}
