/*
 * Renders a searchable two-column grid of TV shows inside a pull-to-refresh container.
 * TvShowsScreen owns the search text and derives the matches from it. It passes both the full list
 * and the matches to TvShowsContent, which picks one to draw with TvShowCard. TvShowsSearchBar
 * holds no text of its own and reports each edit back through its callback. Every match carries
 * its position in the unfiltered list, so a click always reports the index into the caller's shows
 * list, whether or not a search is active. Loading, refresh and click handling stay with the
 * caller through isLoading, onRefresh and onItemClick.
 */
package com.velvino.core.shows.ui

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.shows.dto.PrimeShowItem

private const val SHOWS_PAGE_SIZE = 20

/**
 * Compose TV shows list with a search bar on top.
 *
 * [isLoading] drives the refresh indicator. Pull-to-refresh is handled by
 * [PullToRefreshBox] and triggers [onRefresh].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvShowsScreen(
    shows: List<PrimeShowItem>,
    searchEnabled: Boolean,
    isLoading: Boolean,
    showEmptyState: Boolean,
    onItemClick: (Int) -> Unit,
    onRefresh: () -> Unit
) {
    // Held only inside this composable, so the query survives recomposition but is never passed to
    // the caller, and it resets when the screen leaves composition.
    var searchText by remember { mutableStateOf("") }
    // Search results keep each show's index in the full list
    val filteredShows: List<IndexedValue<PrimeShowItem>> = remember(shows, searchText) {
        // Recomputed only when the list or the query changes. A blank query yields no matches, and
        // in that case the grid ignores this list anyway because getShows is also false.
        if (searchText.isBlank()) {
            emptyList()
        } else {
            // Case-insensitive substring match. A show with a null name never matches, because the
            // result is compared against true. Example: the query "an" over Dan, Bo, Ann gives (0,
            // Dan) and (2, Ann).
            shows.withIndex().filter { it.value.name?.contains(searchText, ignoreCase = true) == true }
        }
    }

    // True only for a query with at least one non-space character, so typing only spaces still
    // shows every show rather than an empty result.
    val getShows = !searchText.isBlank()

    // The bottom padding is the floating navigation bar's height plus a fixed 150dp, so the last
    // grid row can scroll clear of that bar.
    val bottomBarExtra = dimensionResource(R.dimen.floating_bottom_nav_height) + 150.dp
    val rvPadding = PaddingValues(
        start = 8.dp,
        end = 8.dp,
        top = 8.dp,
        bottom = bottomBarExtra
    )

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background))
    ) {
        TvShowsSearchBar(searchText) { searchText = it }

        // Visibility is set in update, which runs again whenever searchEnabled changes, so the
        // flag keeps applying after the view is created.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { ctx -> FrameLayout(ctx) },
            update = { view ->
                view.visibility = if (searchEnabled) View.VISIBLE else View.GONE
            }
        )
        // weight(1f) gives the refresh box all the height left under the search bar, so the grid
        // inside scrolls within a bounded size.
        PullToRefreshBox(
            isRefreshing = isLoading,
            onRefresh = onRefresh,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Both lists are passed, and showList decides which one the grid draws.
            TvShowsContent(
                showEmptyState = showEmptyState,
                showList = getShows,
                shows = filteredShows,
                rvPadding = rvPadding,
                onItemClick = onItemClick,
                tvShows = shows
            )
        }
    }
}

/**
 * One grid cell: a 16:9 image on a rounded grey backdrop with the show's name under it, up to two
 * lines. Padding is applied before clickable, so the 8dp margin around the cell does not respond
 * to taps.
 */
@Composable
private fun TvShowCard(
    show: PrimeShowItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)))
                    .background(colorResource(id = R.color.light_grey))
        ) {
            // Prefers full_image, and falls back to image when full_image is null or empty; image
            // may itself be null.
            val imageUrl = show.full_image?.takeIf { it.isNotEmpty() } ?: show.image
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = imageUrl,
                contentDescription = show.name,
                placeholder = painterResource(id = R.drawable.ic_place_holder),
                error = painterResource(id = R.drawable.ic_place_holder),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }

        // Reads the dimension's numeric value and reuses it as sp, so a dimension of 14 gives
        // 14.sp.
        val fontSize = dimensionResource(id = R.dimen.sp_text_14).value.sp
        val headlineFont =
            FontFamily(Font(R.font.headline_font_semibold, FontWeight.SemiBold))
        // Setting lineHeight equal to fontSize keeps the two possible lines tightly spaced.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
            text = show.name.orEmpty(),
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = headlineFont,
            lineHeight = fontSize,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(id = R.color.dark)
        )
    }
}

/**
 * Pill-shaped search field with a search icon, a hint and a clear button. It displays whatever
 * mSearchterm it receives and sends every change out through onValueChange.
 */
@Composable
private fun TvShowsSearchBar(
    mSearchterm: String,
    onValueChange: (String) -> Unit
) {
    val margin10 = dimensionResource(id = R.dimen.margin_10)
    // remember keeps one FontFamily instance across recompositions.
    val menuFont = remember {
        FontFamily(Font(R.font.menu_font))
    }
    // RoundedCornerShape(50) means 50 percent corners, which fully round both ends of the 40-high
    // bar.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = margin10, end = margin10, bottom = margin10)
                .height(dimensionResource(id = R.dimen.dimen_40))
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.top_dfp_background)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier
                .padding(
                    start = margin10
                ),
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            tint = colorResource(R.color.grey)
        )

        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_8),
                        end = margin10
                    ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The hint and the text field share this Box, both aligned center start, so the hint
            // shows beneath the field only while nothing is typed.
            if (mSearchterm.isEmpty()) {
                Text(
                    text = stringResource(R.string.search_shows_hint),
                    color = colorResource(R.color.grey),
                    fontSize = 14.sp,
                    fontFamily = menuFont
                )
            }
            BasicTextField(
                value = mSearchterm,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle =
                    TextStyle(
                        color = colorResource(R.color.dark),
                        fontSize = 14.sp,
                        fontFamily = menuFont
                    ),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(R.color.dark))
            )
        }
        // The clear icon exists only while text is present. Clicking it sends an empty string
        // through the same callback used for typing, which also makes the hint reappear.
        if (mSearchterm.isNotEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_r),
                contentDescription = stringResource(R.string.search_hint),
                modifier =
                    Modifier
                        .padding(end = 12.dp)
                        .size(18.dp)
                        .clickable { onValueChange("") },
                tint = colorResource(R.color.grey)
            )
        }
    }
}

/**
 * The shows under the search bar, two to a row: the search results while a search is typed, else
 * every show. A click reports the show's index in the full list. A load that found no show shows
 * its message instead.
 */
@Composable
private fun TvShowsContent(
    showEmptyState: Boolean,
    showList: Boolean,
    shows: List<IndexedValue<PrimeShowItem>>,
    rvPadding: PaddingValues,
    onItemClick: (Int) -> Unit,
    tvShows: List<PrimeShowItem>
) {
    if (showEmptyState) {
        // Scrollable so the pull-to-refresh gesture still reaches the box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.no_result_prime_msg),
                color = colorResource(id = R.color.dark)
            )
        }
        return
    }
    // IndexedValue pairs are built for the full list too, so the click handler below reads
    // item.index the same way in both cases. A search with no match produces an empty grid, not
    // the message above, because only showEmptyState selects that message.
    val gridItems = if (showList) shows else tvShows.withIndex().toList()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = rvPadding,
        modifier = Modifier.fillMaxSize()
    ) {
        items(gridItems.size) { position ->
            val item = gridItems[position]
            // item.index is the position in tvShows, not in gridItems. In the Ann example, Ann
            // sits in the second cell, yet a click on it reports 2.
            TvShowCard(show = item.value, onClick = { onItemClick(item.index) })
        }
    }
}
