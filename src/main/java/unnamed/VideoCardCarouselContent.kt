/*
 * Shows a horizontal carousel of live videos, with fixed-size pages centred in the available width
 * that shrink as they move off centre. A launched effect listens for auto-scroll signals from the
 * view model and advances the pager, wrapping to the first page after the last. When the last page
 * is current, an overlay fades and slides in over the carousel.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel

import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
private fun BoxWithConstraintsScope.VideoCardCarouselContent(
    carouselHeight: Float,
    mainViewModel: VideoStackViewModel,
    liveVideos: List<NewsItems>,
    liveListState: PagerState,
    coroutineScope: CoroutineScope,
    tvContentSpacerHeightDp: Float,
    onLiveVideoClick: (NewsItems) -> Unit,
    newsItem: NewsItems,
    context: Context,
) {
    // Padding on each side centres one page: with maxWidth 360dp and carouselHeight 240, each side
    // gets 60dp.
    val pageSpacing = ((maxWidth - carouselHeight.dp) / 2)

    // Keyed on the view model and the list, so collection restarts when either changes.
    LaunchedEffect(mainViewModel, liveVideos) {
        // Signals are ignored unless there are at least two videos, and collectLatest cancels a
        // pending delay when a newer signal arrives.
        mainViewModel.liveStreamAutoScrollFlow
            .filter { liveVideos.size > 1 }
            .collectLatest { signal ->
                val current = liveListState.currentPage
                val itemCount = liveVideos.size
                // The target is fixed from the page current when the signal arrives, before the
                // delay; with 3 items, page 0 goes to 1 and page 2 wraps to 0.
                val nextPage =
                    if (current < itemCount - 1) current + 1
                    else 0

                delay(signal.delayMs)

                // Launched in coroutineScope rather than the collector, so a newer signal does not
                // cancel a scroll already started.
                coroutineScope.launch { liveListState.animateScrollToPage(nextPage) }
            }
    }

    HorizontalPager(
        state = liveListState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = pageSpacing),
        pageSize = PageSize.Fixed(carouselHeight.dp),
        beyondViewportPageCount = 1,
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
        val live = liveVideos.getOrNull(page)
        // Distance of this page from the scroll position in pages, clamped to 0 to 1: currentPage
        // 2, fraction 0.3 and page 3 give 0.7.
        val pageOffset =
            remember(liveListState, page) {
                derivedStateOf {
                    ((liveListState.currentPage - page) + liveListState.currentPageOffsetFraction)
                        .absoluteValue.coerceIn(0f, 1f)
                }
            }

        Box(
            modifier =
                Modifier.fillMaxSize().graphicsLayer {
                    val offset = pageOffset.value
                    // Scale drops linearly from 1 at the centre to 0.8 one page away, so a
                    // distance of 0.7 gives 0.86.
                    scaleX = 1f - (offset * 0.2f)
                    scaleY = 1f - (offset * 0.2f)
                }
        ) {
            VideoCardItem(
                item = live,
                carouselHeight = carouselHeight,
                onVideoClick = { imageUrl -> onLiveVideoClick(imageUrl) },
                totalItems = liveVideos.size,
                newsItem = newsItem,
                viewModel = mainViewModel,
                activityContext = context,
                tvContentSpacerHeightDp = tvContentSpacerHeightDp,
            )
        }
    }

    val showIndicators = liveVideos.isNotEmpty() && liveListState.currentPage == liveVideos.size - 1

    // Enters with a 400ms fade and a slide up from 15px below, exits over 200ms, and sits half the
    // spacer height below the centre.
    androidx.compose.animation.AnimatedVisibility(
        visible = showIndicators,
        modifier =
            Modifier.align(Alignment.Center)
                .offset(y = tvContentSpacerHeightDp.dp / 2),
        enter =
            androidx.compose.animation.fadeIn(animationSpec = tween(400)) +
                androidx.compose.animation.slideInVertically(
                    animationSpec = tween(400),
                    initialOffsetY = remember { { 15 } },
                ),
        exit =
            androidx.compose.animation.fadeOut(animationSpec = tween(200)) +
                androidx.compose.animation.slideOutVertically(
                    animationSpec = tween(200),
                    targetOffsetY = remember { { 15 } },
                ),
    ) {
        AnimatedOverlayContent(coroutineScope, liveListState)
    }
}
