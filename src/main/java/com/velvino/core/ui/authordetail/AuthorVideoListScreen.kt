/*
 * Shows an author's video list from the view model's uiState flow and asks the view model for more
 * pages as the reader scrolls. One remembered LazyListState is shared by the LazyColumn and by a
 * derived state that runs isNearEnd on the column's layout. A LaunchedEffect keyed on that Boolean
 * calls loadNextPage only when the value changes to true, not on every scroll frame. Rows are
 * drawn by AuthorVideoRow, which hands the tapped item back through onItemClick.
 */
package com.velvino.core.ui.authordetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel

/**
 * How close to the end of the list the next page is asked for.
 */
private const val LOAD_MORE_THRESHOLD = 3

/**
 * Whether the list has come near enough to its end to load the next page.
 */
fun shouldLoadNextPage(loadMore: State<*>): Boolean = loadMore.value == true

/**
 * For example, with 20 items and a threshold of 3, this turns true once the last visible index
 * reaches 17. An empty list, or one with no visible rows yet, gives false, so no page is asked for
 * before anything is shown.
 */
private fun isNearEnd(listState: LazyListState): Boolean {
    val info = listState.layoutInfo
    val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: return false
    return info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - LOAD_MORE_THRESHOLD
}

/**
 * An author's videos: thumbnail and title per row, the next page loaded near the end of the
 * list, a spinner while loading and the error text when a load failed with nothing to show.
 */
@Composable
fun AuthorVideoListScreen(viewModel: AuthorVideoListViewModel, onItemClick: (NewsItems) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // derivedStateOf notifies its readers only when the Boolean result changes, not on each scroll
    // offset change. listState is itself remembered, so the captured reference stays the one the
    // column uses.
    val loadMore = remember { derivedStateOf { isNearEnd(listState) } }

    // The effect also runs when the value turns false, but then shouldLoadNextPage returns false
    // and nothing is requested.
    LaunchedEffect(loadMore.value) {
        if (shouldLoadNextPage(loadMore)) viewModel.loadNextPage()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        when {
            // The full-screen spinner shows only for the first load; once items exist, later loads
            // show the footer spinner below the rows instead.
            state.isLoadingInitial && state.items.isEmpty() ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            // An error replaces the list only while there are no items; with items present the
            // list stays on screen.
            state.items.isEmpty() && state.error != null ->
                Text(text = state.error ?: "", modifier = Modifier.align(Alignment.Center))

            else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Keys let Compose keep each row's state when pages are appended; an item without
                // an id falls back to its index.
                itemsIndexed(state.items, key = { index, item -> item.id ?: index }) { _, item ->
                    AuthorVideoRow(item, onItemClick)
                }
                // This footer counts in the layout's totalItemsCount, which isNearEnd reads.
                if (state.isLoadingMore) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AuthorVideoRow(item: NewsItems, onItemClick: (NewsItems) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 120 by 68 dp box is close to 16:9, and Crop fills it whatever the image's
        // shape.
        AsyncImage(
            model = item.thumb_image,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(width = 120.dp, height = 68.dp)
        )
        // weight(1f) gives the title all the width left after the thumbnail.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(text = item.title ?: "", maxLines = 3)
        }
    }
}
