/*
 * Renders one discovery card. It works out from the item whether the card shows a video, a GIF or
 * a still image, then draws that content inside a clickable Card. Clicks go to
 * NewsWidgetClickAction, which is given the showImageFullScreen state. The full-screen viewer
 * appears only while that state is true and the item has no video. A share capture controller
 * wraps the card, and while it is capturing the card's corners become square.
 */
package com.velvino.core.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvino.core.config.model.NewsItems
import kotlin.ranges.coerceAtLeast
import unnamed.DiscoveryItemContent
import unnamed.NewsWidgetClickAction

@Composable
fun DiscoveryItem(
    item: NewsItems,
    titleItem: NewsItems,
    width: Dp,
    height: Dp,
    isCompact: Boolean = false,
    contentItem: NewsItems,
    viewModel: VideoStackViewModel,
    onClick: () -> Unit,
    position: Int?,
    isSelected: Boolean = false,
    label: String? = "",
    subtitle: String? = "",
    footer: String? = ""
) {
    val context = LocalContext.current
    // An item counts as a GIF when ".gif" appears anywhere in dataList, not only at the end.
    val isGif = item.dataList?.contains(".gif") == true
    // A non-empty videourl wins. Otherwise a non-GIF dataList is used as the video URL. For
    // example, an empty videourl with dataList "clip.mp4" gives "clip.mp4", and with dataList
    // "a.gif" it gives "".
    val videoUrl = when {
        !TextUtils.isEmpty(item.videourl) -> item.videourl
        !isGif -> item.dataList ?: ""
        else -> ""
    }
    // GIF items never count as video, even when videourl is set.
    val hasVideo = !videoUrl.isNullOrEmpty() && !isGif
    // GIFs take their image from dataList and other items from imageUrl. This is the URL the
    // full-screen viewer shows.
    val imageUrl = if (isGif) item.dataList else item.imageUrl


    // The match ignores case, so "Datafy" and "DATAFY" both set isDatafy. A null or empty label
    // gives false.
    val isDatafy = !TextUtils.isEmpty(label) && label?.equals(
        "datafy",
        ignoreCase = true
    ) == true


    val imageLoader = DiscoveryImageLoader.get(context)
    val density = LocalDensity.current
    // The image size in pixels follows the card width and is clamped to at least 1, so a zero
    // width still gives 1.
    val imageSizePx = with(density) { width.roundToPx() }.coerceAtLeast(1)

    val showImageFullScreen = remember { mutableStateOf(false) }
    val shareController = rememberCardShareController()

    val shareTitleText = titleItem.title.orEmpty()
    CardShareEffect(
        shareController,
        item,
        "discovery-share",
        isDatafy,
        shareTitleText,
        item.btnShowLogo,
    )

    Card(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(if (shareController.isCapturing) 0.dp else cardCornerRadius))
            .captureBounds(shareController)
            .clickable(
                onClick = remember(
                    isDatafy,
                    hasVideo,
                    isGif,
                    context,
                    titleItem,
                    label,
                    position,
                    item,
                    subtitle,
                    footer,
                    onClick
                ) {
                    NewsWidgetClickAction(
                        isDatafy,
                        hasVideo,
                        isGif,
                        context,
                        titleItem,
                        label.orEmpty(),
                        position,
                        item,
                        subtitle.orEmpty(),
                        footer.orEmpty(),
                        onClick,
                        showImageFullScreen
                    )
                }
            ),
        shape = RoundedCornerShape(if (shareController.isCapturing) 0.dp else cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = colorResource(android.R.color.transparent)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        with(DiscoveryItemContent(
            hasVideo,
            item,
            videoUrl,
            isCompact,
            viewModel,
            contentItem,
            isGif,
            shareController,
            position,
            context,
            imageLoader,
            imageSizePx
        )) { Content() }
    }

    // Full-screen image viewer, only for items without video
    if (showImageFullScreen.value && !hasVideo) {
        // The caption joins the non-blank parts in the order subtitle, footer, title. For example,
        // subtitle "Red", an empty footer and title "Wine" give "Red - Wine".
        val caption = listOf(subtitle, footer, titleItem.title)
                .filter { !it.isNullOrBlank() }
                .joinToString(" - ")
        HeroImageViewer(
            imageUrl = imageUrl,
            imageLoader = imageLoader,
            title = caption,
            onDismiss = remember {
                { showImageFullScreen.value = false }
            },
        )
    }
}
