package com.velvino.core.ui.compose

import androidx.compose.foundation.clickable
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
    // One controller drives the share effect, the card's corner shape and the capture bounds.
    val shareController = rememberCardShareController()

    CardShareEffect(
        shareOverlayController = shareController,
        newsItem = newsItem,
        screenName = "video-share"
    )

    // Corners go square while capturing, so the clip does not cut the captured image.
    val cardShape = RoundedCornerShape(if (shareController.isCapturing) 0.dp else cardCornerRadius)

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
        // This call has a different parameter list, so it goes to another overload, not back into
        // this function.
        VideoCardItem(
            newsItem,
            showTitle = showTitle,
            stackViewModel = stackViewModel,
            stackItem = stackItem,
            key = key,
            shareOverlayController = shareController,
            showDuration = showDuration
        )
    }
}

/**
 * mediaFilePath wins unless it is null or blank. Then videourl is used, or "" when that is null
 * too.
 */
fun stackVideoUrl(item: NewsItems): String =
    item.mediaFilePath.takeUnless { it.isNullOrBlank() }
        ?: item.videourl.orEmpty()
