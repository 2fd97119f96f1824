/*
 * Renders a newsletter screen in Compose. The first feed entry becomes a full-width hero card
 * under two header texts, and the remaining titled entries fill a two-column grid of cards, each
 * with a subscribe pill. Feed items come from the caller when given. Otherwise they come from
 * NewsletterFeedRepository by cacheKey, showing cached entries first and replacing them after a
 * fetch. Subscription, pending, login and email state is read from NewsletterSubscriptionStore
 * after loadSubscribed runs. Each pill's click goes to onLogin or onSubscribe, and the grid
 * restores its scroll from initialIndex and initialOffset and reports changes through
 * onScrollChanged.
 */
package com.velvino.core.ui.newsletter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Builds the whole screen from either feedItems or the repository; when feedItems is non-null the
 * repository is never read, and onSubscribe and onLogin both receive the newsletter id, its title
 * and whether it is currently subscribed.
 */
@Composable
fun NewsletterScreen(
    modifier: Modifier = Modifier,
    feedItems: List<NewsletterFeedItem>? = null,
    cacheKey: String? = null,
    headerTitle: String? = null,
    headerSubtitle: String? = null,
    initialIndex: Int = 0,
    initialOffset: Int = 0,
    onScrollChanged: (Int, Int) -> Unit = { _, _ -> },
    onSubscribe: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onLogin: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onItemClick: (String) -> Unit = { _ -> },
    onRetry: () -> Unit = {}
) {
    val context = LocalContext.current
    val background = colorResource(id = R.color.background)
    val headerTitleColor = colorResource(id = R.color.widget_title_header)
    // The cache is consulted only when the caller gave no items, so a cached feed can appear on
    // the first frame before any fetch completes.
    val cachedItems = if (feedItems == null) NewsletterFeedRepository.cached(cacheKey) else null
    // remember has no keys, so this initial value is computed once; later changes to the list come
    // only from the effects below.
    var newsletters by remember {
        mutableStateOf(feedItems ?: cachedItems ?: emptyList())
    }
    var isLoading by remember {
        // The spinner starts on only when there is nothing to show: for example, feedItems null
        // and an empty or absent cache gives true, while three cached entries give false.
        mutableStateOf(feedItems == null && cachedItems.isNullOrEmpty())
    }

    if (feedItems == null) {
        // Keyed on cacheKey, so a new key cancels the running fetch and starts another one for the
        // new key.
        LaunchedEffect(cacheKey) {
            // Cached content stays on screen during a refresh; the spinner only comes back if the
            // list is empty.
            if (newsletters.isEmpty()) {
                isLoading = true
            }
            try {
                val feed = NewsletterFeedRepository.fetch(cacheKey)
                newsletters = feed
                isLoading = false
            } catch (error: Exception) {
                // Cancellation must propagate, otherwise a fetch cancelled by a key change would
                // fall through and overwrite the list with the old key's cache.
                if (error is CancellationException) throw error
                // On failure the screen falls back to whatever the cache holds for this key, which
                // may be an empty list, and the spinner is turned off either way.
                newsletters = NewsletterFeedRepository.cached(cacheKey).orEmpty()
                isLoading = false
            }
        }
    } else {
        // LaunchedEffect compares keys with equals, so the list state is only re-copied when the
        // caller passes a list with different contents.
        LaunchedEffect(feedItems) {
            newsletters = feedItems
            isLoading = false
        }
    }
    // The first entry becomes the header even if its title is null (shown as empty text); a blank
    // description becomes null, and the image prefers a non-blank mediumImage and otherwise takes
    // fullImage as is.
    val headerItem =
        newsletters.firstOrNull()?.let { feed ->
            Newsletter(
                id = feed.id,
                title = feed.title.orEmpty(),
                description = feed.desc?.takeIf { it.isNotBlank() },
                imageUrl = feed.mediumImage?.takeIf { it.isNotBlank() } ?: feed.fullImage
            )
        }
    // Skips the header entry and any entry whose title is null or blank: with five entries where
    // the third has a blank title, the first is the header and the grid gets three cards.
    val gridItems =
        newsletters
            .drop(1)
            .filter { feed -> !feed.title.isNullOrBlank() }
            .map { feed ->
                Newsletter(
                    id = feed.id,
                    title = feed.title.orEmpty(),
                    description = feed.desc?.takeIf { it.isNotBlank() },
                    imageUrl = feed.mediumImage?.takeIf { it.isNotBlank() } ?: feed.fullImage
                )
            }

    // Unit key means the store is loaded once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        NewsletterSubscriptionStore.loadSubscribed(context = context)
    }

    val subscribedIds by NewsletterSubscriptionStore.subscribedIds
    val isLoggedIn by NewsletterSubscriptionStore.isLoggedIn
    val hasEmail by NewsletterSubscriptionStore.hasEmail
    // Login is treated as required only for a logged-in user without an email; a logged-out user
    // gives false here, so their pill clicks go to onSubscribe.
    val isHeaderLoginRequired = isLoggedIn && !hasEmail
    // A null header id or an empty set yields false via containsId.
    val isHeaderSubscribed = headerItem?.id.containsId(source = subscribedIds)
    val pendingIds by NewsletterSubscriptionStore.pendingIds
    val isHeaderPending = headerItem?.id.containsId(source = pendingIds)
    // Without remember keys, initialIndex and initialOffset are only read when the state is first
    // created; later values passed in do not move the grid.
    val gridState =
        remember {
            LazyGridState(initialIndex, initialOffset)
        }
    // snapshotFlow emits whenever either scroll value changes and distinctUntilChanged drops
    // repeated pairs. The effect restarts only with gridState, so it keeps calling the
    // onScrollChanged captured at its first launch.
    LaunchedEffect(gridState) {
        snapshotFlow {
            gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset
        }
            .distinctUntilChanged()
            .collect { (index, offset) ->
                onScrollChanged(index, offset)
            }
    }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = background),
        contentAlignment = Alignment.TopStart
    ) {
        // Two fixed columns; full-width rows below use maxLineSpan to take both.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Three full-width rows appear only when there is a header entry: the text block, the
            // hero card and a 24dp spacer.
            headerItem?.let { item ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = headerSubtitle.orEmpty(),
                            fontFamily = FontFamily(Font(resId = R.font.inter, weight = FontWeight.SemiBold)),
                            color = headerTitleColor,
                            fontSize = 18.sp
                        )
                        Text(
                            text = headerTitle.orEmpty(),
                            fontFamily = FontFamily(Font(resId = R.font.inter_semibold, weight = FontWeight.SemiBold)),
                            color = headerTitleColor,
                            fontSize = 22.sp
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = item.title,
                            fontFamily = FontFamily(Font(resId = R.font.inter_bold, weight = FontWeight.Bold)),
                            color = headerTitleColor,
                            fontSize = 26.sp
                        )
                        Spacer(modifier = Modifier.height(18.dp))
                    }
                }
                item(span = { GridItemSpan(maxLineSpan) }) {
                    HeroNewsletterCard(
                        newsletter = item,
                        isSubscribed = isHeaderSubscribed,
                        isLoginRequired = isHeaderLoginRequired,
                        isLoggedIn = isLoggedIn,
                        isPending = isHeaderPending,
                        onSubscribeClick = {
                            if (isHeaderLoginRequired) {
                                // The current subscribed flag is passed along so the caller can
                                // tell a subscribe from an unsubscribe request.
                                onLogin(item.id, item.title, isHeaderSubscribed)
                            } else {
                                onSubscribe(item.id, item.title, isHeaderSubscribed)
                            }
                        }
                    )
                }
                item(span = { GridItemSpan(maxLineSpan) }) { Spacer(modifier = Modifier.height(24.dp)) }
            }

            // Keys combine id and index so duplicate ids in the feed still give unique keys, e.g.
            // "a_0" and "a_1". Any card titled "YOU May Also Like", in any letter case, spans both
            // columns, and every other card takes one column.
            itemsIndexed(
                items = gridItems,
                key = { index, item -> "${item.id}_$index" },
                span = { _, item ->
                    val isHeader = item.title.equals("YOU May Also Like", ignoreCase = true)
                    if (isHeader) GridItemSpan(maxLineSpan) else GridItemSpan(1)
                }
            ) { _, item ->
                val isItemSubscribed = item.id.containsId(source = subscribedIds)
                // Pending state is checked per card, so only the card being changed shows its
                // spinner and ignores clicks.
                val isItemPending = item.id.containsId(source = pendingIds)
                // Grid cards use the same screen-wide login-required flag as the hero, so both
                // kinds of card route clicks to onLogin or onSubscribe the same way.
                NewsletterGridCard(
                    newsletter = item,
                    isSubscribed = isItemSubscribed,
                    isLoginRequired = isHeaderLoginRequired,
                    isLoggedIn = isLoggedIn,
                    isPending = isItemPending,
                    onClick = { onItemClick(item.id) },
                    onSubscribeClick = {
                        if (isHeaderLoginRequired) {
                            onLogin(item.id, item.title, isItemSubscribed)
                        } else {
                            onSubscribe(item.id, item.title, isItemSubscribed)
                        }
                    }
                )
            }
        }

        // Declared after the grid inside the Box, so the spinner is drawn centered on top of the
        // grid.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFE11932)
            )
        }
    }
}

/**
 * Draws a 180dp rounded banner by layering a dark fill, a near-opaque gradient and the centered
 * title, with the subscribe pill pinned top-end. The colour states are remembered per newsletter
 * id, so they reset when the card is reused for another newsletter.
 */
@Composable
private fun HeroNewsletterCard(
    newsletter: Newsletter,
    isSubscribed: Boolean,
    isLoginRequired: Boolean,
    isLoggedIn: Boolean,
    isPending: Boolean,
    onSubscribeClick: () -> Unit
) {
    val context = LocalContext.current
    val backgroundColor = remember(newsletter.id) { mutableStateOf(Color(0xFF1B1B1D)) }
    val textColor = remember(newsletter.id) { mutableStateOf(Color.White) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor.value),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF0B1212))
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0xFF13313B).copy(alpha = 0.95f),
                                    Color(0xFF1B3B45).copy(alpha = 0.95f)
                                )
                            )
                        )
                )
                Text(
                    text = newsletter.title,
                    fontFamily = FontFamily(Font(resId = R.font.inter_bold, weight = FontWeight.Bold)),
                    color = textColor.value,
                    textAlign = TextAlign.Center,
                    fontSize = 26.sp,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 12.dp)
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp)
                ) {
                    SubscribePill(
                        isSubscribed = isSubscribed,
                        isLoginRequired = isLoginRequired,
                        isLoggedIn = isLoggedIn,
                        tint = textColor.value,
                        onClick = onSubscribeClick,
                        isPending = isPending
                    )
                }
            }
        }
    }
}

/**
 * A card whose whole surface calls onClick, with a 110dp gradient banner holding the centered
 * title and the pill, and the title repeated below in smaller type. The pill has its own
 * clickable, so taps on it go to onSubscribeClick rather than onClick.
 */
@Composable
fun NewsletterGridCard(
    newsletter: Newsletter,
    isSubscribed: Boolean,
    isLoginRequired: Boolean,
    isLoggedIn: Boolean,
    isPending: Boolean,
    onClick: () -> Unit,
    onSubscribeClick: () -> Unit
) {
    val context = LocalContext.current
    val backgroundColor = remember(newsletter.id) { mutableStateOf(Color(0xFF1B1B1D)) }
    val textColor = remember(newsletter.id) { mutableStateOf(Color.White) }
    // clickable is applied to the modifier passed to Card, so the click area covers the full card
    // including its rounded container.
    val baseModifier = Modifier.fillMaxWidth().clickable { onClick() }
    Card(
        modifier = baseModifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor.value),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0xFF173B45),
                                    Color(0xFF1E4D55)
                                )
                            )
                        )
                )
                Text(
                    text = newsletter.title,
                    fontFamily = FontFamily(Font(resId = R.font.inter_bold, weight = FontWeight.Bold)),
                    color = textColor.value,
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 10.dp)
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                ) {
                    SubscribePill(
                        isSubscribed = isSubscribed,
                        isLoginRequired = isLoginRequired,
                        isLoggedIn = isLoggedIn,
                        tint = textColor.value,
                        onClick = onSubscribeClick,
                        isPending = isPending
                    )
                }
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = newsletter.title,
                    fontFamily = FontFamily(Font(resId = R.font.inter_semibold, weight = FontWeight.SemiBold)),
                    color = textColor.value,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(10.dp)
                )
            }
        }
    }
}

/**
 * Chooses the label by priority: a logged-out state wins over the missing-email check. For
 * example, isLoggedIn false with isSubscribed true gives "Login to unsubscribe", whatever
 * isLoginRequired is.
 */
@Composable
private fun SubscribePill(
    isSubscribed: Boolean,
    isLoginRequired: Boolean,
    isLoggedIn: Boolean,
    tint: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPending: Boolean
) {
    val label = when {
        !isLoggedIn -> if (isSubscribed) "Login to unsubscribe" else "Login to subscribe"
        isLoginRequired -> if (isSubscribed) "Add email to unsubscribe" else "Add email to subscribe"
        else -> if (isSubscribed) "Unsubscribe" else "Subscribe"
    }
    Box(
        modifier = modifier
        .clip(RoundedCornerShape(20.dp))
        .background(tint.copy(alpha = 0.12f))
        .border(1.dp, tint.copy(alpha = 0.35f), RoundedCornerShape(20.dp))
        // Clicks are ignored while a subscription change is in flight.
        .clickable { if (!isPending) onClick() }
        .padding(horizontal = 6.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // While pending, the label is drawn transparent instead of removed, so the pill keeps its
        // width and height when the spinner takes its place.
        Text(
            text = label,
            fontFamily = FontFamily(Font(resId = R.font.inter, weight = FontWeight.Normal)),
            color = if (isPending) Color.Transparent else tint.copy(alpha = 0.95f),
            fontSize = 11.sp,
            letterSpacing = 0.5.sp
        )
        // The spinner sits centered over the hidden label because the Box uses center alignment.
        if (isPending) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 2.dp,
                color = tint.copy(alpha = 0.95f)
            )
        }
    }
}

/**
 * Matches ids ignoring case by scanning the whole set: "ABC" matches "abc". A null or blank
 * receiver is never reported as contained.
 */
private fun String?.containsId(source: Set<String>): Boolean {
    if (this.isNullOrBlank()) return false
    return source.any { it.equals(this, ignoreCase = true) }
}
