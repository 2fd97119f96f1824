/*
 * Draws a horizontal pager over the widget's non-null stories and links it to a screenshot share.
 * The pager state drives two paths: the current page picks the story given to CardShareEffect, and
 * the settled page is streamed through snapshotFlow to onItemClick. The share trigger is
 * registered to set the controller's isCapturing flag. While that flag is set, the cards are drawn
 * with square corners, and captureBounds on the pager marks the area to capture.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.UiUtil

/**
 * The featured carousel: one 16:9 card per story of the widget (image, title over a dark fade).
 * A tapped card goes to updateAction with its page, and each settled page to onItemClick. The
 * share trigger shares a screenshot of the card on screen while this screen is shown.
 */
@Composable
fun FeaturedWidgetScreen(
    items: NewsItems,
    acType: String?,
    primeType: String?,
    updateAction: (NewsItems, Int) -> Unit,
    onItemClick: (NewsItems) -> Unit,
    canShareCurrentPage: FeaturedWidgetShareTrigger,
    navTitle: String?,
    secTitle: String?,
    secPos: Int
) {
    val stories = items.sublist?.filterNotNull().orEmpty()
    // This returns before any pager state is remembered, so an empty widget draws nothing at all.
    if (stories.isEmpty()) return
    val context = LocalContext.current
    // The count lambda reads stories.size each time it is called, so the page count follows the
    // list.
    val pagerState = rememberPagerState { stories.size }
    val shareController = rememberCardShareController()
    // coerceIn keeps the index inside the list if it shrinks below the remembered page: page 4
    // with three stories picks index 2.
    val current = stories[pagerState.currentPage.coerceIn(0, stories.lastIndex)]
    CardShareEffect(shareController, current, "featured-share")

    // Keyed on the trigger object, so a new trigger is registered again. The last expression,
    // built by ShareTriggerEffect, is this effect's dispose result.
    DisposableEffect(canShareCurrentPage) {
        canShareCurrentPage.canShareCurrentPage = true
        canShareCurrentPage.register { shareController.isCapturing = true }
        ShareTriggerEffect(canShareCurrentPage)
    }
    // snapshotFlow emits the first settled page at once and then only on changes, so onItemClick
    // runs for the opening page and once per settle after that.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            stories.getOrNull(page)?.let(onItemClick)
        }
    }

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        pageSpacing = 8.dp,
        modifier = Modifier.fillMaxWidth().captureBounds(shareController)
    ) { page ->
        val story = stories[page]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(if (shareController.isCapturing) 0.dp else cardCornerRadius))
                .clickable { updateAction(story, page) }
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(story.imageUrl).build(),
                contentDescription = story.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // With no title, the gradient strip is not drawn either, and the image shows
            // uncovered; a title is passed through UiUtil.getFromHtml and shown as plain text.
            if (!story.title.isNullOrEmpty()) {
                Text(
                    text = UiUtil.getFromHtml(story.title).toString(),
                    color = Color.White,
                    fontSize = 16.sp,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.75f))))
                        .padding(12.dp)
                )
            }
        }
    }
}
