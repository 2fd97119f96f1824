/*
 * Renders a paginated, two-column staggered grid of news items from ListItemsViewModel. It chooses
 * between a full-screen loader, an error, an empty message and the grid, based on the model's
 * state and its filtered items. Scrolling to the last item while idle asks the model for the next
 * page. The grid owns a WebViewCache and a PlayerPool that all its cards share. Each video card
 * borrows a controller from the pool for its item id and hands it back when the card leaves
 * composition.
 */
package com.velvino.core.ui.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.player.ComposePlayerView
import com.velvino.core.ui.player.PlayerPool
import com.velvino.core.ui.player.rememberPlayerPool

import unnamed.ComposeBlockLambda
import unnamed.ItemActionLambda
import unnamed.NewsItemGridContent
import unnamed.PlayerAcquireLambda

/**
 * Paginated news list using Staggered Grid.
 * Uses shared PlayerPool to handle all video items in the list.
 */
@Composable
fun PaginatedNewsItemGridScreen(
    query: String,
    onNewsItemClick: (NewsItems) -> Unit,
    onRetry: () -> Unit,
    model: ListItemsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // ListItemsViewModel. viewModel keeps the first instance for its owner, so a later
                // query value does not create a new model.
                return ListItemsViewModel(query) as T
            }
        }
    )
) {
    val uiState by model.uiState.collectAsState()
    // The list comes from its own flow, the filtered items, while the state gives the loading
    // and paging flags.
    val currentItems by model.displayedItems.collectAsState()

    val gridState = rememberLazyStaggeredGridState()

    // This is true only when the last visible item is the final item and no scroll is running. For
    // example, with 20 items and index 19 visible, 19 + 1 equals 20 and it is true. An empty
    // layout compares 1 with 0, so it stays false.
    val shouldLoadMore by remember {
        derivedStateOf {
            val totalItems = gridState.layoutInfo.totalItemsCount
            val lastVisibleItemIndex = (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            lastVisibleItemIndex == totalItems && !gridState.isScrollInProgress
        }
    }

    // Keyed on the flag, so loadNextPage runs once per false-to-true change and not on every
    // recomposition while it stays true.
    LaunchedEffect(shouldLoadMore) { if (shouldLoadMore) model.loadNextPage() }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.background)
    ) {
        // Binding to a local lets the error branch smart-cast its message, which the delegated
        // uiState property does not allow.
        val state = uiState
        // The order of branches matters. The initial load wins over everything else. An error
        // replaces the screen only when no items are shown, so a failed next page keeps the
        // existing grid on screen.
        when {
            state.isLoadingInitial -> {
                FullScreenLoader()
            }

            state.errorMessage != null && currentItems.isEmpty() -> {
                ErrorMessage(
                    message = state.errorMessage,
                    onRetry = onRetry,
                    modifier = Modifier.fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                )
            }

            currentItems.isEmpty() -> {
                EmptyMessage(
                    message = stringResource(R.string.no_items),
                    modifier = Modifier.fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                )
            }

            else -> {
                NewsItemGrid(
                    newsItems = currentItems,
                    isLoading = state.isLoadingMore,
                    hasMoreItems = state.canLoadMore,
                    gridState = gridState,
                    onNewsItemClick = onNewsItemClick
                )
            }
        }
    }
}

/**
 * A single video news card using the shared ComposePlayerView.
 */
@Composable
fun VideoNewsCard(
    items: NewsItems,
    pool: PlayerPool,
    modifier: Modifier = Modifier
) {
    // Acquire a reusable controller from the pool
    val controller = remember(items.id) { pool.acquire(items, PlayerAcquireLambda(4)) }

    // This is keyed on the same id as the acquire. When the id changes or the card leaves
    // composition, the id captured earlier is released, so each acquire is paired with exactly one
    // release.
    DisposableEffect(items.id) {
        onDispose {
            pool.release(items.id)
        }
    }

    ComposePlayerView(
        controller = controller,
        config = controller.currentConfig,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black),
        showController = true
    )
}

/**
 * BoxWithConstraints fills the screen so the spinner can be centred with align inside its scope.
 */
@Composable
fun FullScreenLoader() {
    BoxWithConstraints(modifier = Modifier.fillMaxSize(), content = { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) })
}

@Composable
fun NewsItemCard(
    items: NewsItems,
    webViewCache: WebViewCache,
    playerPool: PlayerPool,
    onNewsItemClick: (NewsItems) -> Unit,
    isScrollInProgress: Boolean,
) {
    // The click lambda is remembered on the item and the callback, so clickable gets the same
    // lambda across recompositions unless one of them changes.
    val onClick = remember(items, onNewsItemClick) { ItemActionLambda(onNewsItemClick, items, 7) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // The card body is built from the item, the cache and the pool, then invoked with the
        // card's column scope and the current composer.
        ComposeBlockLambda(items, webViewCache, 9, playerPool)(this, currentComposer, 0)
    }
}

@Composable
fun NewsItemGrid(
    newsItems: List<NewsItems>,
    isLoading: Boolean,
    hasMoreItems: Boolean,
    gridState: LazyStaggeredGridState,
    onNewsItemClick: (NewsItems) -> Unit,
) {
    // The cache and pool live as long as this grid stays in composition, and every card rendered
    // in it shares them.
    val webViewCache = rememberWebViewCache()
    val playerPool = rememberPlayerPool(3)
    // The interop connection passes the grid's nested scroll on to an enclosing View-based
    // scrolling parent. The content lambda is remembered on all of its inputs, so it is rebuilt
    // only when one of them changes.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = remember (newsItems, isLoading, hasMoreItems, webViewCache, playerPool, onNewsItemClick, gridState) { NewsItemGridContent(newsItems, isLoading, hasMoreItems, webViewCache, playerPool, onNewsItemClick, gridState) }
    )
}

@Composable
fun rememberWebViewCache(): WebViewCache {
    val cache = remember { WebViewCache() }
    // The Unit key never changes, so the cache is cleared only once, when this call leaves
    // composition.
    DisposableEffect(Unit) {
        RememberWebViewCacheDisposable(cache)
    }
    return cache
}
