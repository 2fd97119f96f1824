/*
 * Renders a fixed-size black card for one news item's image, and a HeroImageViewer for that image
 * on request. A share controller drives the share effect, the card's clip shape and the content's
 * capture. One boolean state is given to both the click handler and the viewer's dismiss handler,
 * and the viewer composes only while that state is true.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.text.TextUtils
import androidx.annotation.OptIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import coil3.ImageLoader
import com.velvino.core.config.model.NewsItems
import unnamed.HeroViewerOpenHandler
import unnamed.ImageGifCardClickHandler
import unnamed.ImageGifCardItemContent

@OptIn(UnstableApi::class)
@Composable
fun ImageGifCardItem(
    items: NewsItems,
    width: Dp,
    height: Dp,
    enabled: Boolean = false,
    heroItem: NewsItems,
    @Suppress("UNUSED_PARAMETER") viewModel: VideoStackViewModel,
    onClick: () -> Unit,
    showShare: Boolean = false,
    source: String? = "",
    index: Int = 0,
    caption: String? = "",
    credit: String? = ""
) {
    val context = LocalContext.current
    val imageLoader = DiscoveryImageLoader.get(context)
    val density = LocalDensity.current
    // Converts the card width to pixels for image sizing and clamps it to at least 1, e.g. 180.dp
    // at density 2.0 gives 360, while 0.dp gives 1.
    val displayWidthPx = with(density) { width.roundToPx() }.coerceAtLeast(1)

    val showHeroViewer = remember { mutableStateOf(false) }
    // True only when source matches "datafy" ignoring case; a null or empty source, including the
    // default, yields false.
    val isDatafy = !TextUtils.isEmpty(source) && source != null && source.equals("datafy", ignoreCase = true)

    val cardController = rememberCardShareController()
    CardShareEffect(cardController, items, "photo-share", isDatafy)

    // Corners drop to zero while the controller is capturing, and the same shape feeds both clip
    // and the Card, so the captured image is square-cornered.
    val shape = RoundedCornerShape(if (cardController.isCapturing) 0.dp else cardCornerRadius)

    Card(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(shape)
            .captureBounds(cardController)
            .clickable(
                onClick = remember(isDatafy, context, heroItem, source, index, items, onClick) {
                    // Keyed on every input it captures, so a recomposition with a new item, index
                    // or callback builds a fresh handler instead of keeping a stale one.
                    ImageGifCardClickHandler(isDatafy, context, heroItem, source, index, items, onClick, showHeroViewer)
                }
            ),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = android.R.color.black)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        ImageGifCardItemContent(
            items = items,
            context = context,
            imageLoader = imageLoader,
            displayWidthPx = displayWidthPx,
            showShare = showShare,
            cardController = cardController,
            heroItem = heroItem
        )
    }

    if (showHeroViewer.value) {
        val imageUrl = items.getImageUrl()
        // Joins the non-blank parts in order with " - ", e.g. caption "Sunset", null credit and
        // title "Coast" give "Sunset - Coast".
        val tvCaption = listOf(caption, credit, heroItem.title)
            .filter { !it.isNullOrBlank() }
            .joinToString(" - ")
        HeroImageViewer(
            imageUrl = imageUrl,
            imageLoader = imageLoader,
            displayWidthPx = displayWidthPx,
            caption = tvCaption,
            onDismiss = remember { HeroViewerOpenHandler(showHeroViewer, 19) }
        )
    }
}
