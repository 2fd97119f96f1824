/*
 * Draws one video card. The outer VideoCardItem fixes the card's size, clips it to a shape and
 * makes it clickable. It also wires a share controller that captures the card, and CardShareEffect
 * runs that controller under the "video-share" tag. The seven-argument overload fills the card:
 * the stack's video player, then an optional title, an optional duration badge and the share
 * button. The controller's isCapturing flag is read in both functions. It squares the corners and
 * hides the share button while a capture runs. stackVideoUrl chooses which URL a card plays, and
 * the carousel uses the same function to pick the URL to start.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvino.core.config.model.NewsItems

@Composable
fun VideoCardItem(
    newsItem: NewsItems,
    width: Dp,
    height: Dp,
    showTitle: Boolean = false,
    stackItem: NewsItems,
    stackViewModel: VideoStackViewModel,
    onClick: () -> Unit,
    key: String = "",
    showDuration: Boolean = false
) {
    // The controller is remembered per card, so its capturing state belongs to this card only.
    val shareController = rememberCardShareController()

    CardShareEffect(shareController, newsItem, "video-share")

    // Corners are rounded with cardCornerRadius normally and squared to 0dp while capturing.
    val cardShape = RoundedCornerShape(if (shareController.isCapturing) 0.dp else cardCornerRadius)

    // clip comes before clickable, so the touch feedback is cut to the same shape as the card.
    Card(
        modifier = androidx.compose.ui.Modifier
            .width(width)
            .height(height)
            .clip(cardShape)
            .captureBounds(shareController)
            .clickable { onClick() },
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = android.R.color.black)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The shareController argument selects the seven-argument overload; showTitle and
        // showDuration are false unless a caller sets them.
        VideoCardItem(
            newsItem,
            showTitle = showTitle,
            stackViewModel = stackViewModel,
            stackItem = stackItem,
            key = key,
            shareController = shareController,
            showDuration = showDuration
        )
    }
}

/**
 * mediaFilePath wins unless it is null or blank; otherwise videourl is used, and empty text if
 * that is null. A blank mediaFilePath with videourl "v.mp4" gives "v.mp4".
 */
fun stackVideoUrl(item: NewsItems): String =
    item.mediaFilePath.takeUnless { it.isNullOrBlank() }
        ?: item.videourl.orEmpty()

/**
 * The inside of a video card: the stack's shared player on this card's video (its poster until it
 * plays), the title over a dark fade when asked, the duration and the share button, which hides
 * while the card is captured.
 */
@Composable
fun VideoCardItem(
    newsItem: NewsItems,
    showTitle: Boolean,
    stackViewModel: VideoStackViewModel,
    stackItem: NewsItems,
    key: String,
    shareController: CardShareController,
    showDuration: Boolean
) {
    // Box children draw in order, so the title, badge and button sit on top of the player.
    Box(modifier = Modifier.fillMaxSize()) {
        // videoId uses the same stackVideoUrl that the carousel passes to onPageChanged, so this
        // card's URL matches the one being played.
        VideoPlayerView(
            items = newsItem,
            videoId = stackVideoUrl(newsItem),
            imageUrl = newsItem.imageUrl.orEmpty(),
            isCardStack = true,
            viewModel = stackViewModel,
            relatedItems = stackItem,
            source = "videocardstack"
        )
        // The check uses isNullOrEmpty, so a title of only spaces still draws. The gradient fades
        // from transparent to 70% black behind the text.
        if (showTitle && !newsItem.title.isNullOrEmpty()) {
            Text(
                text = newsItem.title,
                color = Color.White,
                fontSize = 15.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                    .padding(12.dp)
            )
        }
        // Padding before background leaves a 10dp margin outside the badge, and the second padding
        // spaces the text inside it.
        if (showDuration && !newsItem.media_duration.isNullOrEmpty()) {
            Text(
                text = newsItem.media_duration,
                color = Color.White,
                fontSize = 11.sp,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(10.dp)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
        // Because the button leaves composition while capturing, it does not appear in the
        // captured image.
        if (!shareController.isCapturing) {
            CardShareButton(
                newsItem,
                stackItem,
                controller = shareController,
                backgroundColor = Color.Black.copy(alpha = 0.5f),
                borderColor = Color.Transparent
            )
        }
    }
}
