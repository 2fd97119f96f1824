/*
 * Draws the body of a discovery card inside a full-size box. A video item gets a video player; any
 * other item gets its picture laid over a blurred, cropped copy of itself, which fills the space
 * the picture leaves empty. A share button is drawn over either kind when the item has a share URL
 * and the share controller is not capturing. All inputs arrive through the constructor, and the
 * composable only reads them.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.CardShareButton
import com.velvino.core.ui.compose.CardShareController
import com.velvino.core.ui.compose.VideoPlayerView
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.utils.BlurTransformationCoil

/**
 * Body of a discovery card: a video player, or an image over a blurred copy of itself,
 * plus a share button when the item has a share URL.
 */
class DiscoveryItemContent(
    private val isVideo: Boolean,
    private val newsItem: NewsItems,
    private val videoSource: String,
    private val isLooping: Boolean,
    private val viewModel: VideoStackViewModel,
    private val relatedItem: NewsItems,
    private val useDataList: Boolean,
    private val shareController: CardShareController,
    private val shareTitleId: Int?,
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val imageWidth: Int
) {
    
    /**
     * Runs in a ColumnScope but takes no space from it beyond the box, which fills the available
     * size and stacks its children in draw order.
     */
    @Composable
    fun ColumnScope.Content() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Video items pass the story image as the third argument, with an empty string when
            // story_image is null.
            if (isVideo) {
                VideoPlayerView(
                    newsItem,
                    videoSource,
                    newsItem.story_image ?: "",
                    isLooping,
                    viewModel,
                    relatedItem,
                    "discoverycards",
                    false
                )
            } else {
                // useDataList picks which field is loaded, and both image requests below use this
                // same URL, so the blurred backdrop and the sharp picture always show the same
                // image.
                val displayUrl = if (useDataList) newsItem.dataList else newsItem.imageUrl
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The backdrop is requested at the small size 240 and blurred with radius 20f,
                    // then stretched by Crop to the box, so its low resolution is hidden by the
                    // blur.
                    val blurredImageRequest =
                        ImageRequest.Builder(context)
                            .data(displayUrl)
                            .size(240)
                            .allowHardware(false)
                            .transformations(BlurTransformationCoil(context, 20f))
                            .build()
                    // Drawn first, so it sits beneath the sharp image; Crop together with
                    // clipToBounds covers the whole box without drawing past its edges.
                    AsyncImage(
                        model = blurredImageRequest,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier.fillMaxSize().clipToBounds(),
                        contentScale = ContentScale.Crop
                    )
                    
                    // The sharp image is requested at imageWidth, then shown at full width and
                    // centred by the parent box, so any bands above and below it show the blur.
                    val imageRequest =
                        ImageRequest.Builder(context)
                            .data(displayUrl)
                            .size(imageWidth)
                            .allowHardware(false)
                            .build()
                    SubcomposeAsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier.fillMaxWidth(),
                        content = { SubcomposeAsyncImageContent() }
                    )
                }
            }
            
            val leftText = newsItem.shareUrl
            // The button is drawn last in the outer box, so it lies above the media; it is left
            // out when shareUrl is null or empty and while shareController.isCapturing is true.
            if (!leftText.isNullOrEmpty() && !shareController.isCapturing) {
                CardShareButton(
                    newsItem,
                    relatedItem,
                    shareTitleId,
                    shareController,
                    Color.Black,
                    Color(0xFF434343),
                    caption = "discoverycards"
                )
            }
        }
    }
}
