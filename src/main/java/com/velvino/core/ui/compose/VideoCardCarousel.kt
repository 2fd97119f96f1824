/*
 * Shows a centred, horizontally paged carousel of fixed-size video cards in which the pager
 * repeats the video list and maps each page back to a video with page % size. Every card shares
 * one VideoStackViewModel, keyed from the parent item by videoStackViewModelKey. Three effects
 * watch the pager state. One tells the view model which URL to play when the current page changes.
 * One asks it to pre-cache the next two cards. One reports a swipe to WidgetSwipeTracker once a
 * scroll settles.
 */
package com.velvino.core.ui.compose

import android.annotation.SuppressLint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.drop
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velvino.core.analytics.WidgetSwipeTracker
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.velvino.core.config.model.NewsItems

@SuppressLint("UnusedBoxWithConstraintsScope")
@OptIn(UnstableApi::class)
@Composable
fun VideoCardCarousel(
    videos: List<NewsItems>,
    newsItem: NewsItems?,
    onItemClick: (NewsItems) -> Unit = { _ -> }
) {

    // The list is repeated ten times, so 3 videos give 30 pages and page 7 shows video 7 % 3 = 1;
    // an empty list gives zero pages.
    val pagerState =
        rememberPagerState(
            pageCount = {
                videos.size * 10
            }
        )
    // The same key goes to every card, so each parent item gets its own view model and all of its
    // cards share it.
    val viewModelKey = videoStackViewModelKey(newsItem)
    val stackViewModel: VideoStackViewModel = viewModel(key = viewModelKey)
    val scope = rememberCoroutineScope()
    // Used only to report swipes.
    val context = LocalContext.current
    // Card height is 60% of the screen height, width keeps a 9:16 ratio
    val verticalOffset = LocalConfiguration.current.screenHeightDp.dp * 0.6f
    // For example, an 800dp-tall screen gives a card 480dp tall and 270dp wide.
    val pageWidth = verticalOffset * 9f / 16f

    // The pager's virtual page maps back to a video with page % size.
    val latestVideos = rememberUpdatedState(videos)
    // The list is read through rememberUpdatedState, so effects keyed on pagerState, which do not
    // restart, still see the newest list; an empty list yields null rather than a modulo by zero.
    fun videoAt(page: Int): NewsItems? {
        val list = latestVideos.value
        return if (list.isEmpty()) null else list[page % list.size]
    }

    // This restarts on every current-page change, including changes in mid-swipe. Only a card
    // with a video URL plays; any other card stops the shared player.
    LaunchedEffect(pagerState.currentPage) {
        // stackVideoUrl returns an empty string when an item has no path, and takeIf turns that
        // into null.
        val url = videoAt(pagerState.currentPage)?.let { stackVideoUrl(it) }?.takeIf { it.isNotEmpty() }
        stackViewModel.onPageChanged(url)
    }
    // The next two cards' videos are cached ahead of the swipe.
    LaunchedEffect(pagerState) {
        // The list is paired with the page only so that a new list also re-emits; the lambda reads
        // items through videoAt. From page 4 it caches pages 5 and 6, and from the last page 29 of
        // 3 videos, the wrap gives videos 0 and 1.
        snapshotFlow { pagerState.currentPage to latestVideos.value }.collect { (page, _) ->
            stackViewModel.precacheVideos(
                (page + 1..page + 2).mapNotNull { videoAt(it)?.let { item -> stackVideoUrl(item) } }
            )
        }
    }
    // settledPage changes only once a scroll comes to rest, so pages passed during a fling are not
    // reported.
    LaunchedEffect(pagerState) {
        // drop(1) skips the value present when collection starts, so only a real swipe is
        // reported, with the video's index in the list rather than the virtual page.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
            val list = latestVideos.value
            // Skips reporting while there are no videos, which also avoids page % 0.
            if (list.isNotEmpty()) {
                WidgetSwipeTracker.fireWidgetSwipe(
                    context, null, null, newsItem?.title, newsItem?.type, page % list.size, videoAt(page)
                )
            }
        }
    }

    // BoxWithConstraints supplies maxWidth, which sizes the padding that centres the page.
    BoxWithConstraints(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .padding(top = 15.dp, bottom = 30.dp),
        contentAlignment = Alignment.Center
    ) {
        // Pages are as wide as a card, centred, with the neighbours peeking in at each side.
        val sidePadding = ((maxWidth - pageWidth) / 2).coerceAtLeast(0.dp)
        // beyondViewportPageCount = 1 composes one extra page past each visible edge, so a
        // neighbour's card exists before it slides in.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = sidePadding),
            pageSize = PageSize.Fixed(pageWidth),
            pageSpacing = 8.dp,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            val video = videoAt(page) ?: return@HorizontalPager
            // Without a parent item, the card's own video stands in as the stack item; width and
            // height match pageSize, so the card fills its page.
            VideoCardItem(
                newsItem = video,
                width = pageWidth,
                height = verticalOffset,
                showTitle = true,
                stackItem = newsItem ?: video,
                stackViewModel = stackViewModel,
                onClick = { onItemClick(video) },
                key = viewModelKey,
                showDuration = true
            )
        }
    }
}

/**
 * The key takes the parent's id if it is not blank, then the first sublist item's id, then the
 * title, and empty text if there is no title. For example, a blank id with a first sublist id "a1"
 * gives "videocardstack_a1".
 */
fun videoStackViewModelKey(parent: NewsItems?): String {
    val stableId = parent?.id?.takeIf { it.isNotBlank() }
        ?: parent?.sublist
            ?.firstOrNull()
            ?.id
            ?.takeIf { it.isNotBlank() }
        ?: parent?.title
        .orEmpty()

    return "videocardstack_$stableId"
}

private fun GraphicsLayerScope.applyStackCardTransform(offsetFromCenter: Float) {
    val parallaxMultiplier = 1f
    val exitMultiplier = 1.25f
    val tiltDegrees = 6f
    val exitTiltDegrees = 8f
    val lift = 10f
    val blurRadius = 3f
    val parallaxDistance = size.width * offsetFromCenter

    if (offsetFromCenter >= 0) {
        translationX = -parallaxDistance * parallaxMultiplier
        rotationZ = tiltDegrees * offsetFromCenter
        translationY = lift * offsetFromCenter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val radius = (blurRadius * offsetFromCenter).coerceAtLeast(0.1f)
            renderEffect =
                RenderEffect
                    .createBlurEffect(radius, radius, Shader.TileMode.DECAL)
                    .asComposeRenderEffect()
        }
    } else {
        translationX = parallaxDistance * exitMultiplier
        rotationZ = exitTiltDegrees * offsetFromCenter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            renderEffect = null
        }
    }
}

@Composable
fun BackToStartHorizontalButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF3C4043)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {

    }
}
