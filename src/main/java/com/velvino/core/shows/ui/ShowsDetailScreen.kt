/*
 * Renders a show's detail panel in Jetpack Compose: the selected video's title, an optional
 * Episodes/Shorts pill tab row, and a two-column grid of episode cards. ShowsDetailScreen pairs
 * each video with its position in the full list. When the Shorts tab filters down to vertical
 * videos, the grid still highlights and reports taps by the original index. episodesGrid deals
 * items alternately into two columns and picks the portrait or landscape card for each item by its
 * vertical flag. Both cards share durationPill and a translucent tint for the selected item, and
 * the scroll position returns to the top whenever the selected index changes.
 */
package com.velvino.core.shows.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.video.dto.VideoItem

/**
 * The caller owns the selected episode and learns of taps through onEpisodeSelected, which
 * receives an index into videos. Tab switches arrive through onTabChanged, with true meaning
 * Episodes. The selected tab is local state, so currentTabIndex only seeds it.
 */
@Composable
fun ShowsDetailScreen(
    videos: List<VideoItem>,
    selectedIndex: Int,
    showTitle: String,
    showImageUrl: String,
    isLandscape: Boolean,
    currentTabIndex: Int,
    onEpisodeSelected: (Int) -> Unit,
    onTabChanged: (isEpisodes: Boolean) -> Unit = {}
) {
    // getOrNull gives null when selectedIndex is out of range (for example -1, or any index into
    // an empty list), and the title header is then skipped instead of throwing.
    val currentItem = videos.getOrNull(selectedIndex)
    val isCurrentVertical = currentItem?.vertical == 1
    val view = LocalView.current
    val showNowPlaying by remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()

    // Keep each video paired with its position in the full list
    val indexedVideos = remember(videos) { videos.withIndex().toList() }

    // All vertical videos of the show, still carrying their original positions
    val allVerticalVideos = remember(indexedVideos) {
        indexedVideos.filter { it.value.vertical == 1 }
    }

    // The Shorts tab exists only when at least one video has vertical == 1. With none, the
    // single-entry list hides the tab row and the grid shows every video.
    val tabTitles: List<String> = if (allVerticalVideos.isNotEmpty()) {
        listOf("Episodes", "Shorts")
    } else {
        listOf("Episodes")
    }

    // 0 is Episodes and 1 is Shorts, matching the order of tabTitles. It starts at the caller's
    // tab, and starts again when the tabs change, on Episodes if the Shorts tab has gone.
    var selectedTab by remember(tabTitles.size) { mutableIntStateOf(currentTabIndex.coerceIn(0, tabTitles.lastIndex)) }

    // Keyed on selectedIndex, so choosing another episode cancels any running scroll animation and
    // brings the column back to the top, where the title of the new selection sits. The effect
    // also runs on first composition.
    LaunchedEffect(selectedIndex) { scrollState.animateScrollTo(0) }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // maxWidth is the full width offered to this panel; nowPlayingInfo uses it as the exact
        // column width when isLandscape is true.
        val sidePanelWidth = maxWidth

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.top_dfp_background))
                .verticalScroll(scrollState)
        ) {
            if (currentItem != null && showNowPlaying) {
                nowPlayingInfo(
                    item = currentItem,
                    isExpanded = isLandscape,
                    width = sidePanelWidth
                )
            }

            // The tab row appears only when both tabs exist. Tapping a pill updates the local tab
            // and then reports index 0 as true (Episodes) and index 1 as false (Shorts).
            if (tabTitles.size > 1) {
                pillTabRow(
                    tabs = tabTitles,
                    selectedIndex = selectedTab,
                    onSelect = { index ->
                        selectedTab = index
                        onTabChanged(index == 0)
                    },
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            }

            // Episodes passes every video, while Shorts passes only the vertical ones with their
            // original indices kept. For example, videos [h0, v1, h2, v3] on Shorts become
            // [(1,v1), (3,v3)], and tapping v3 reports 3. isLoading is fixed at false here, so the
            // grid's spinner branch is not reached from this screen.
            episodesGrid(
                videos = if (selectedTab == 0) indexedVideos else allVerticalVideos,
                selectedIndex = selectedIndex,
                isLoading = false,
                onSelect = onEpisodeSelected
            )
        }
    }
}

// ─── Duration pill ────────────────────────────────────────────────────────────

@Composable
fun durationPill(label: String, modifier: Modifier) {
    // RoundedCornerShape(50) means 50 percent corners, giving a capsule for any label length. The
    // caller's modifier is applied before the background, so its alignment and outer padding sit
    // outside the pill.
    Box(
        modifier = modifier
            .background(colorResource(R.color.live_tv_background).copy(alpha = 0.65f),
                RoundedCornerShape(50)
            )
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        Text(text = label, color = Color.White,
            fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

// ─── Shared Composables ───────────────────────────────────────────────────────

@Composable
fun episodeCard(item: VideoItem, isSelected: Boolean, onClick: () -> Unit) {
    // The sp_text_14 dimension is read as a Dp, and its bare number is reused as sp. A 14dp
    // resource therefore becomes 14.sp and follows the user's font scale.
    val cornerRadius = dimensionResource(R.dimen.round_corner_medium)
    val cardCornerRadius = dimensionResource(R.dimen.round_corner_large)
    val titleFontSize = dimensionResource(R.dimen.sp_text_14).value.sp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cardCornerRadius))
            .background(colorResource(R.color.top_dfp_background))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 16:9 frame with a light grey backing that shows behind the image area; its corners are
        // clipped separately from the outer card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(R.color.light_grey)),
            contentAlignment = Alignment.TopStart
        ) {
            // The first non-empty image field wins, and empty strings count as missing. The same
            // placeholder drawable is passed for both loading and error.
            val imageUrl = item.media_fullImage?.takeIf { it.isNotEmpty() }
                ?: item.media_thumbnail?.takeIf { it.isNotEmpty() }
                ?: item.thumb_image?.takeIf { it.isNotEmpty() }
                ?: item.image?.takeIf { it.isNotEmpty() }
            AsyncImage(
                model = imageUrl,
                contentDescription = item.getVideoTitle(),
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.ic_place_holder),
                error = painterResource(R.drawable.ic_place_holder),
                contentScale = ContentScale.Crop
            )
            // Drawn after the image, so it tints only the thumbnail of the selected card. The
            // duration pill is drawn later and stays untinted.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.live_tv_background).copy(alpha = 0.45f))
                )
            }
            // orEmpty turns a null duration into an empty string, so items without a duration get
            // no pill.
            val dur = item.getVideoDuration().orEmpty()
            if (dur.isNotEmpty()) {
                durationPill(
                    label = dur,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                )
            }
        }
        // Line height is 1.3 times the title size, for example 18.2sp at 14sp. Titles are cut with
        // an ellipsis after three lines.
        Text(
            text = item.getVideoTitle().orEmpty(),
            modifier = Modifier
                .padding(top = 8.dp),
            color = colorResource(R.color.dark),
            fontSize = titleFontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.headline_font_semibold, weight = FontWeight.SemiBold)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            lineHeight = titleFontSize * 1.3f)
    }
}

/**
 * The loading check runs before the empty check; both render a fixed 200dp centred box and return
 * early, so no grid is built.
 */
@Composable
fun episodesGrid(
    videos: List<IndexedValue<VideoItem>>,
    selectedIndex: Int,
    isLoading: Boolean,
    onSelect: (Int) -> Unit
) {
    if (isLoading) {
        Box(Modifier.fillMaxWidth().height(200.dp), Alignment.Center) {
            CircularProgressIndicator(color = colorResource(R.color.text_red_color))
        }
        return
    }
    if (videos.isEmpty()) {
        Box(Modifier.fillMaxWidth().height(200.dp), Alignment.Center) {
            Text(stringResource(R.string.no_episodes_available), color = colorResource(R.color.dark))
        }
        return
    }
    val edgePad = 12.dp
    val gap = 12.dp
    // Items are split by their position in the passed list, not by realIndex. Five items put
    // positions 0, 2 and 4 on the left and 1 and 3 on the right. The two columns stack
    // independently, so cards of different heights (portrait cards are taller) do not line up in
    // rows.
    val leftColumn = videos.filterIndexed { index, _ -> index % 2 == 0 }
    val rightColumn = videos.filterIndexed { index, _ -> index % 2 != 0 }
    // The bottom padding is floating_bottom_nav_height plus 150dp, leaving space below the last
    // cards inside the scrolling column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = edgePad, top = edgePad, end = edgePad, bottom = dimensionResource(R.dimen.floating_bottom_nav_height) + 150.dp),
        horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on each column splits the width left after the 12dp edge padding and the 12dp
        // gap equally between the two.
        for (column in listOf(leftColumn, rightColumn)) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(gap),
                horizontalAlignment = Alignment.Start
            ) {
                // Destructuring the IndexedValue yields the position in the full videos list. Each
                // click lambda captures that realIndex, so the reported index does not depend on
                // which tab is showing.
                for ((realIndex, item) in column) {
                    val isSelected = realIndex == selectedIndex
                    // The card style follows each item's own vertical flag, so the Episodes tab
                    // can mix landscape and portrait cards in one column.
                    if (item.vertical == 1) {
                        verticalEpisodeCard(item, isSelected) { onSelect(realIndex) }
                    } else {
                        episodeCard(item, isSelected) { onSelect(realIndex) }
                    }
                }
            }
        }
    }
}

/**
 * In expanded mode the column takes the exact width passed in, with no side padding. Otherwise it
 * fills the width with 16dp on each side. The line height equals the 20sp font size, and the title
 * is cut after three lines.
 */
@Composable
fun nowPlayingInfo(item: VideoItem, isExpanded: Boolean, width: Dp) {
    val titleFontSize = 20.sp

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .then(if (isExpanded) Modifier.width(width) else Modifier.fillMaxWidth())
                .padding(start = if (isExpanded) 0.dp else 16.dp,
                    top = 12.dp,
                    end = if (isExpanded) 0.dp else 16.dp,
                    bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.getVideoTitle().orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.dark),
                fontSize = titleFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.headline_font_bold, weight = FontWeight.Bold)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                lineHeight = titleFontSize
            )
        }
    }
}

// ─── Pill-style tab row ───────────────────────────────────────────────────────

@Composable
fun pillTabRow(
    tabs: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {

    // The row is stateless: the highlight comes only from selectedIndex, and onSelect fires even
    // when the already selected pill is tapped. Each pill is 32dp tall with a 16dp radius, which
    // makes its ends fully round.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        tabs.forEachIndexed { index, title ->
            val isSelected = index == selectedIndex
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        if (isSelected) colorResource(R.color.tab_pill_selected_bg)
                        else colorResource(R.color.tab_pill_unselected_bg)
                    )
                    .clickable { onSelect(index) }
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = if (isSelected) colorResource(R.color.tab_pill_selected_text)
                    else colorResource(R.color.textColorPrimary),
                    fontFamily = FontFamily(Font(R.font.headline_font)),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.02.em,
                    fontSize = dimensionResource(R.dimen.section_tab_text_size).value.sp
                )
            }
        }
    }
}

// ─── Vertical Episode Card ────────────────────────────────────────────────────

@Composable
fun verticalEpisodeCard(item: VideoItem, isSelected: Boolean, onClick: () -> Unit) {
    // aspectRatio takes width over height, so 3/4 makes the card 4/3 as tall as it is wide; for
    // example, 160dp wide gives about 213dp tall. The whole card, title strip included, is the
    // click target.
    val verticalAspect = 3f / 4f  // vertical (portrait) aspect ratio
    val cornerRadius = dimensionResource(R.dimen.round_corner_medium)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(verticalAspect)
            .clip(RoundedCornerShape(cornerRadius))
            .background(colorResource(R.color.light_grey))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical image — "Shorts" style
        val imageUrl = item.mediaVerticalImage?.takeIf { it.isNotEmpty() }
            ?: item.media_fullImage?.takeIf { it.isNotEmpty() }
            ?: item.media_thumbnail?.takeIf { it.isNotEmpty() }
            ?: item.thumb_image?.takeIf { it.isNotEmpty() }
            ?: item.image?.takeIf { it.isNotEmpty() }

        AsyncImage(
            model = imageUrl,
            contentDescription = item.getVideoTitle(),
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.ic_place_holder),
            error = painterResource(R.drawable.ic_place_holder),
            contentScale = ContentScale.Crop
        )

        // The tint sits above the image but below the gradient, the title strip and the duration
        // pill, which are all drawn after it.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.live_tv_background).copy(alpha = 0.45f)
                    )
            )
        }

        // Bottom gradient overlay
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fade-out gradient
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.75f)
                            )
                        )
                    )
            )
            // Solid black strip with title below
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.75f))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The title is white on the 75% black strip and limited to two lines. The gradient
                // above ends at the same 75% black, so the strip continues it without a visible
                // edge.
                Text(
                    text = item.getVideoTitle().orEmpty(),
                    color = Color.White,
                    fontSize = dimensionResource(R.dimen.sp_text_14).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(Font(R.font.headline_font_semibold, weight = FontWeight.SemiBold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

        // Duration pill — top right
        val duration = item.getVideoDuration().orEmpty()
        // The pill goes top right on this card because the bottom is taken by the gradient and
        // title strip.
        if (duration.isNotEmpty()) {
            durationPill(
                label = duration,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp)
            )
        }

    }
}
