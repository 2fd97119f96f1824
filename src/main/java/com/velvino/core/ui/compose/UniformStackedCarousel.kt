/*
 * Renders a vertical pager of stacked cards in which the cards around the active one fade, shrink,
 * shift down and, on newer Android versions, blur, plus a button that jumps back to the first
 * pass. The pager has nine times as many pages as items and maps each page to an item by modulo,
 * so swiping cycles through the items repeatedly. A VideoStackViewModel, stored per widget under a
 * key built from the widget's hash code, holds one entry per pager page. Three coroutines feed it:
 * a one-time preload and impression log, loadVideos with a three-card window on each page change,
 * and onPageChanged once scrolling stops.
 */
package com.velvino.core.ui.compose

import android.os.Build
import android.graphics.Shader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Draws a tappable rounded box holding a 36dp dark circle with a left arrow above a small caption;
 * the whole box takes the tap, and the caller sets its size and placement through modifier.
 */
@Composable
fun BackToStartButton( modifier: Modifier = Modifier,onClick: () -> Unit) {
    // Clipping before clickable keeps the press indication inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cardCornerRadius))
            .clickable(onClick = onClick), // 👈 makes it touchable
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .background(Color(0xFF3C4043), RoundedCornerShape(100.dp))
                    .size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_left_24),
                    contentDescription = "Back to first",
                    tint = Color.White,
                    modifier = Modifier.size(24.dp)
                )
            }
            Text(
                text = "Back to first",
                color = colorResource(R.color.widget_title_header),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 6.dp),
                lineHeight = 12.sp
            )
        }
    }
}

/**
 * Items may be null or empty: the pager then has no pages and each effect below returns early, but
 * the view model is still created.
 */
@Composable
fun StackedCardCarousel(homeScreenNewsItem: NewsItems?,items: List<NewsItems>?, sectionLabel:String = "",
                        time:String = "", onItemClick: (NewsItems, Int) -> Unit
) {
    val type = homeScreenNewsItem?.widgetType?:""
    // Pager state and view model key are reset when the widget changes
    val (pagerState, qualifier) = key(homeScreenNewsItem) {
        // With 4 items the pager has 36 pages, and pages 0, 4, 8 and so on all show item 0.
        rememberPagerState(pageCount = { (items?.size ?: 0) * 9 }) to
            //viewmodel
            remember { "VideoStackViewModel_${homeScreenNewsItem.hashCode()}" }
    }
    // Throws IllegalStateException with this message when no owner is provided.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Picks the CreationExtras passed to viewModel: the owner's defaults when it implements
    // HasDefaultViewModelProviderFactory, otherwise the empty set.
    val factory = if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelCreationExtras
    else
        CreationExtras.Empty

    // Returns the instance stored in the owner under qualifier, creating it on first use, so it
    // survives recomposition until the owner's store is cleared.
    val videoViewModel: VideoStackViewModel = viewModel(
        modelClass = VideoStackViewModel::class,
        viewModelStoreOwner = owner,
        key = qualifier,
        extras = factory
    )
    val carouselContext = LocalContext.current

    val configuration = LocalConfiguration.current
    val containerHeightDp = configuration.screenHeightDp.dp

    // Height follows the whole screen, not the parent: an 800dp-tall screen gives a 480dp
    // carousel.
    val itemHeight = containerHeightDp * 0.6f

    // Index of the last item, the final page of the first pass: 4 items give 3, null items give
    // -1.
    val firstPage = (items?.size ?: 0) - 1

    // derivedStateOf re-reads currentPage on every page change but notifies readers only when the
    // boolean flips.
    val showBackButton by remember(firstPage) {
        derivedStateOf { pagerState.currentPage > firstPage  }
    }
    val scope = rememberCoroutineScope()

    // Runs again only when the widget or its items change, not on page changes. The
    // preloaded items are always indices 1 and 2, whatever the current page is.
    LaunchedEffect(homeScreenNewsItem, items) {
        val initialPage = 0
        if (!items.isNullOrEmpty()) {
            // With a single item both indices wrap to 0, so the same image is requested twice.
            val pagesToPreload = listOf(initialPage + 1, initialPage + 2)

            pagesToPreload.forEach { pageIndex ->
                val itemList = items.getOrNull(pageIndex % items.size)

                // --- PRELOAD IMAGES ---
                val thumbUrl = itemList?.let {
                    getThumbImageUrl(it.ibnVideoMetaData?.thumbImage)
                }
                // Items without metadata or with an empty URL are skipped; preload only fills
                // Glide's cache and shows nothing.
                if (!thumbUrl.isNullOrEmpty()) {
                    Glide.with(carouselContext)
                        .load(thumbUrl)
                        .preload()
                }
            }
            //Collect Logs
            if (homeScreenNewsItem != null)
            {
                // Logs one impression per run of this effect, after the preloads are queued, and
                // only when a widget is present.
                CollectAnalytics.collectImpression(
                    card = homeScreenNewsItem,
                    positionInSection = homeScreenNewsItem.positionInSection,
                    positionInHome = homeScreenNewsItem.positionInHome,
                    sectionLabel = sectionLabel,
                    pageName = pageName,
                    appSource = appSource,
                    TAGS = "",
                    widget_type = homeScreenNewsItem.wisgesUIType,
                    parentId = homeScreenNewsItem.parentId
                )
            }

        }
    }

    // Keyed on pagerState alone, so it restarts only when the key block above creates a new state.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collectLatest { realPage ->
            // Show a limited carousel, not all cards
            val visibleWindow = 3

            val firstCycleItems = items.orEmpty().take(visibleWindow)
            val last = items.orEmpty().takeLast(visibleWindow)
            val middle = items.orEmpty().takeLast(visibleWindow)

            // With 5 items a to e the list is c,d,e,c,d,e,a,b,c; with 2 items a,b it is
            // a,b,a,b,a,b, so its length is three times the smaller of the item count and 3.
            val newDisplayList = buildList {
                addAll(last)    // start
                addAll(middle)  // second set
                addAll(firstCycleItems) // last portion
            }
            if (newDisplayList.isEmpty()) return@collectLatest

            // Adding the list size before the modulo wraps page -1 to the last entry: with 9
            // entries, realPage 0 gives indices 8, 0, 1 and realPage 10 gives 0, 1, 2.
            val visibleItems = listOf(realPage - 1, realPage, realPage + 1).mapNotNull { pageIndex ->
                val index = (pageIndex + newDisplayList.size) % newDisplayList.size
                newDisplayList.getOrNull(index)
            }
            // Every index is in range, so exactly three items are passed.
            videoViewModel.loadVideos(visibleItems)
        }
    }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when the triple changes, so a page that settles triggers one
        // call; emissions during a scroll or with no items are ignored.
        snapshotFlow {
            Triple(
                pagerState.currentPage,
                pagerState.isScrollInProgress,
                items?.size ?: 0
            )
        }.collectLatest { (_, scrolling, size) ->

            if (scrolling || size == 0) return@collectLatest

            if (homeScreenNewsItem != null) {
                videoViewModel.onPageChanged(items, pagerState.currentPage,
                    isScreenVisible = true,
                    widgetType = type,
                    widget = homeScreenNewsItem,
                    sectionLabel = sectionLabel,
                    time = time
                )
            }
            else {
                // Without a widget, an empty NewsItems and blank type, section and time are passed
                // instead.
                videoViewModel.onPageChanged(items, pagerState.currentPage,
                    isScreenVisible = true, widgetType = "",
                    widget = NewsItems(),sectionLabel = "", time = ""
                )
            }
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                itemHeight
            ),
        contentAlignment = Alignment.TopCenter
    ) {

        val containerMaxHeight = maxHeight
        val containerMaxWidth = maxWidth

        Box(
            modifier = Modifier
                .height(containerMaxHeight)
                .width(itemCardWidth + pageMargin)
                .clip(
                    RoundedCornerShape(cardCornerRadius)
                ), contentAlignment = Alignment.TopCenter
        ) {

            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .width(itemCardWidth + pageMargin)
                    .wrapContentHeight()
                    .background(color = Color.Transparent, RoundedCornerShape(cardCornerRadius))

            ) { realPage ->
                val size = items?.size ?: 0
                // The pager composes no pages when size is 0, so this modulo never divides by
                // zero; with 4 items, real page 9 maps to item 1.
                val logicalPage = realPage % size

                val currentPage = pagerState.currentPage % size
                val diff = logicalPage - currentPage
                val logicalDiff = normalizeDiff(diff, size)
                // With 4 items and current page 5, the card on page 6 has logical page 2 against
                // current 1, so diff is 1 and realDiff is -1; realDiff is 0 only for the active
                // page.
                val realDiff = pagerState.currentPage - realPage
                val videoItems = videoViewModel.items

                // Sync sequence (pause/play)
                LaunchedEffect(videoViewModel.activeIndex, realPage) {
                    // Reruns for every composed page whenever activeIndex changes, so each visible
                    // card reports its real page again.
                    videoViewModel.onPageSettled(realPage)
                }

                // Mark availability
                LaunchedEffect(realPage, videoViewModel.items) {
                    // Indexed by realPage, so the view model's list needs an entry for every pager
                    // page, not every item; the copy written back marks the entry available only
                    // when its uri is non-blank.
                    val uriStr = videoItems[realPage].uri
                    videoItems[realPage] =
                        videoItems[realPage].copy(available = !uriStr.isNullOrBlank())
                }

                // The card's media comes from the per-page list, while the click handlers look up
                // the news item through logicalPage.
                StackCard(
                    item = videoViewModel.items[realPage],
                    widget = homeScreenNewsItem,
                    isActive = realDiff == 0,
                    comment = showBackButton,
                    cardHeight = containerMaxHeight,
                    viewModel = videoViewModel,
                    currentIndex = realDiff,
                    sectionLabel = sectionLabel,
                    time = time,
                    contextSet = carouselContext,
                    onClick = {
                        onItemClick(items.orEmpty()[logicalPage], logicalPage)
                    },
                    onTap = {
                        if (homeScreenNewsItem != null) {
                            // Taps reach the view model only when a widget exists, with
                            // logicalDiff as the index.
                            videoViewModel.onVideoTapped(
                                index = logicalDiff,
                                item = items.orEmpty()[logicalPage],
                                widget = homeScreenNewsItem,
                                section = sectionLabel,
                                contextSet = carouselContext,
                                time
                            )
                        }
                    },


                    modifier = Modifier
                        .height(containerMaxHeight)
                        .width(containerMaxWidth / 2.8f)
                        .graphicsLayer {




                            // CORE STACK MATH
                            alpha = 1f - (0.16f * abs(logicalDiff))
                            // For an offset of ±1 the card has alpha 0.84 and scaleY 0.96 and
                            // moves 40dp down; for ±2 it has 0.68, 0.88 and 80dp; the active card
                            // gets full alpha and is 4% taller.
                            scaleY = 1.04f - (0.08f * abs(logicalDiff))
                            translationY = (40.dp * abs(logicalDiff)).toPx()
                            // Only negative offsets are blurred; the other cards keep just the
                            // fade, scale and shift.
                            applyBlurRenderEffect(this, logicalDiff)
                        }
                )

            }

            val baseMargin = if(carouselContext.isTablet()) {8.dp}
            else{20.dp}
            val svgSize = if(carouselContext.isTablet()) {32.dp}
            else{45.dp}
            // 🔙 BACK TO SINGULAR ARROW
            if (showBackButton) {
                // Phones get a 112.5 by 67.5dp button with 20dp padding; tablets get 80 by 48dp
                // with 8dp.
                BackToStartButton (modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(baseMargin)
                    .size(width = svgSize.times(2.5f), height = svgSize.times(1.5f)),
                    onClick = {
                        // Calculate target page robustly
                        val itemCount = items?.size ?: 0
                        val current = pagerState.currentPage
                        val diff = current - firstPage
                        val target = if (diff >= 0) {
                            // Any page past the first pass returns to firstPage. With 4 items and
                            // current page 10, the target is 3.
                            firstPage
                        } else {
                            // This branch runs only when current is at or before firstPage;
                            // because the button appears only past firstPage, a tap on it normally
                            // takes the branch above.
                            firstPage + (((diff + 1) / itemCount) * itemCount) - itemCount
                        }

                        scope.launch {
                            // The animation suspends, so it runs in the composition's scope and is
                            // cancelled if the carousel leaves composition.
                            pagerState.animateScrollToPage(target)
                        }
                    }
                )
            }
        }
    }

}

// Blurs cards that sit behind the active one (Android 12 and newer only)
fun applyBlurRenderEffect(
    scope: GraphicsLayerScope,
    logicalDiff: Float
) {
    // On older versions renderEffect is left unassigned, so no blur is drawn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        scope.renderEffect = if (logicalDiff < 0f) {
            // An offset of -1 gives radius 2 and -2 gives 4; the 0.1 floor keeps the radius above
            // zero.
            val radius = (abs(logicalDiff) * 2f).coerceAtLeast(0.1f)
            android.graphics.RenderEffect.createBlurEffect(
                radius,
                radius,
                Shader.TileMode.DECAL
            ).asComposeRenderEffect()
        } else {
            // Zero and positive offsets clear any blur on this layer.
            null
        }
    }

}
