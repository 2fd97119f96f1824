/*
 * Draws a news card's image inside a column scope. A centred, transparent box stacks its layers in
 * drawing order. First comes a small, blurred copy of the image, cropped to fill the whole box.
 * Next comes the full-width sharp image, sized by imageSize. Last, and only when enabled, comes
 * the share button. Both image requests load the same URL through the caller's image loader, so
 * both can use its cache.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.CardShareController
import com.velvino.core.ui.compose.CardShareButton
import com.velvino.core.utils.BlurTransformationCoil

@Composable
fun ColumnScope.ImageGifCardItemContent(
    newsItem: NewsItems,
    context: Context,
    imageLoader: ImageLoader,
    imageSize: Int,
    showShareButton: Boolean,
    shareController: CardShareController,
    shareItem: NewsItems,
) {
    val imageUrl = newsItem.imageUrl

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Small blurred copy of the image fills the card behind the full-width image
        val blurImageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(240)
            .allowHardware(false)
            .transformations(BlurTransformationCoil(context, 20f))
            .build()

        // This layer is drawn first, so the later children paint over it. Crop fills the box, and
        // clipToBounds keeps the cropped overflow inside it.
        AsyncImage(
            model = blurImageRequest,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            contentScale = ContentScale.Crop,
        )

        // This request is built from LocalContext, while the blur request uses the context
        // parameter.
        val sharpImageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(imageSize)
            .allowHardware(false)
            .build()

        // The content lambda draws the painter in whatever state it is currently in, including
        // while loading.
        SubcomposeAsyncImage(
            model = sharpImageRequest,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxWidth()
        ) {
            SubcomposeAsyncImageContent()
        }

        // The button is left out while the controller reports a capture in progress.
        if (showShareButton && !shareController.isCapturing()) {
            CardShareButton(
                newsItem = newsItem,
                shareItem = shareItem,
                shareController = shareController,
                iconColor = Color.Black,
                backgroundColor = Color(0xFF434343)
            )
        }
    }
}
