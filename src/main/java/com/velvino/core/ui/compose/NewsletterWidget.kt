/*
 * Shows a newsletter card. NewsletterWidget takes its feed list from the caller or from
 * NewsletterFeedRepository, uses the first item as the featured entry, keeps the remaining items
 * that have an image and passes both to NewsletterWidgetContent. FeaturedNewsletterCard reads
 * NewsletterSubscriptionStore to pick a button label and spinner, and samples a color from its
 * loaded image to tint that button. NewsletterTickerRail auto-scrolls a LazyRow of TickerTile
 * entries only while the row is placed, its view is attached and the lifecycle is at least
 * RESUMED. The store's subscription state is filled on launch for users with a non-blank e-mail.
 */
package com.velvino.core.ui.compose

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.palette.graphics.Palette
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.velvino.core.R
import com.velvino.core.ui.newsletter.NewsletterFeedItem
import com.velvino.core.ui.newsletter.NewsletterFeedRepository
import com.velvino.core.ui.newsletter.NewsletterSubscriptionStore
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import unnamed.NewsletterWidgetContent

/**
 * Default for NewsletterWidget's index, which is passed on unchanged as NewsletterWidgetContent's
 * imageHeightDp.
 */
const val DEFAULT_INDEX = 0

/**
 * When items is non-null it wins over the repository. When it is null, the list starts from the
 * cache and is then replaced by a fetch for cacheKey. The whole card is clickable and calls
 * onImageClick, which is also handed down to the content.
 */
@Composable
fun NewsletterWidget(
    modifier: Modifier = Modifier,
    items: List<NewsletterFeedItem>? = null,
    cacheKey: String? = null,
    imageUrl: String? = null,
    index: Int = DEFAULT_INDEX,
    headerTitle: String? = null,
    onImageClick: () -> Unit = {},
    onTickerClick: (String) -> Unit = { _ -> },
    onFeaturedClick: (String, String) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // A null or blank title falls back, so "  " shows "Newsletters".
    val widgetTitle = headerTitle?.takeIf { it.isNotBlank() } ?: "Newsletters"
    // remember has no keys, so this initial value is computed once. For example, items null and an
    // empty cache give an empty list until the fetch returns. Later changes to items or cacheKey
    // reach the state only through the effects below.
    val loadedItems = remember { mutableStateOf(items ?: NewsletterFeedRepository.cached(cacheKey) ?: emptyList()) }

    // Only one of the two effects is in composition at a time. If items switches between null and
    // non-null, the effect that leaves is cancelled.
    if (items == null) {
        // Keyed on cacheKey, so a new key cancels a pending fetch and starts another.
        LaunchedEffect(cacheKey) {
            loadedItems.value = NewsletterFeedRepository.fetch(cacheKey)
        }
    } else {
        // Needed because the remember above ignores new lists; keying on items copies each new
        // caller list into the state.
        LaunchedEffect(items) {
            loadedItems.value = items
        }
    }

    // Keyed on Unit, so it runs once each time the widget enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Signed in means a user with a non-blank e-mail, as the widget's subscribe click checks.
        val authDetail = com.velvino.core.utils.PreferencesManager.getInstance(context).userAuthDetail
        if (authDetail?.user?.email.orEmpty().isNotBlank()) {
            android.util.Log.d("NewsletterWidget", "[INIT] User authenticated, loading subscriptions")
            NewsletterSubscriptionStore.loadSubscribed(context)
            android.util.Log.d("NewsletterWidget", "[OK] loadSubscriptions called")
        } else {
            android.util.Log.d("NewsletterWidget", "[INIT] User NOT authenticated")
        }
    }

    val loadedList = loadedItems.value
    // featuredItem is null for an empty list. The ticker filter compares by equality, so any later
    // item equal to the first is also left out.
    val featuredItem = loadedList.firstOrNull()
    // The featured item is left out of the ticker. An item is kept when its mediumImage, or else
    // its image, is non-blank, matching what the tile shows.
    val tickerList = loadedList
        .filter { it != featuredItem && !(it.mediumImage?.takeIf { m -> m.isNotBlank() } ?: it.image).isNullOrBlank() }

    val headerColor = colorResource(R.color.widget_title_header)
    val isDarkTheme = isSystemInDarkTheme()
    val cardBgColor = colorResource(R.color.background)
    // The border uses the header color at 14% alpha in dark theme and 12% in light theme.
    val borderAlpha = if (isDarkTheme) 0.14f else 0.12f
    // The shadow is white in dark theme and black in light theme, both at 15% alpha.
    val shadowColor = (if (isDarkTheme) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black).copy(alpha = 0.15f)
    val cardBorder = headerColor.copy(alpha = borderAlpha)

    // The card has zero elevation; its shadow is the rect drawn in drawBehind. That rect starts
    // 8dp in from the left, ends 8dp before the right edge and is 4dp shorter. On a 300dp by 100dp
    // area it spans x 8..292dp and y 0..96dp, with the card's 20dp corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .drawBehind {
                // custom shadow with reduced offset
                drawRoundRect(
                    color = shadowColor,
                    topLeft = androidx.compose.ui.geometry.Offset(8.dp.toPx(), 0.dp.toPx()),
                    size = androidx.compose.ui.geometry.Size(size.width - 16.dp.toPx(), size.height - 4.dp.toPx()),
                    cornerRadius = CornerRadius(20.dp.toPx())
                )
            }
            .clickable { onImageClick.invoke() },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardBgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, cardBorder)
    ) {
        NewsletterWidgetContent(
            tickerItems = tickerList,
            featuredItem = featuredItem,
            imageUrl = imageUrl,
            imageHeightDp = index,
            onImageClick = onImageClick,
            title = widgetTitle,
            titleColor = headerColor,
            onFeaturedClick = onFeaturedClick,
            onTickerClick = onTickerClick
        )
    }
}

/**
 * The button sends the title and slug, using empty strings for nulls, and does nothing while a
 * request for this slug is pending.
 */
@Composable
fun FeaturedNewsletterCard(item: NewsletterFeedItem, onClick: (String, String) -> Unit) {
    // The image is chosen in order imageApps, fullImage, then image, skipping blank values. When
    // all are blank or null, only the gradient shows.
    val imageUrlFeat = item.imageApps?.takeIf { it.isNotBlank() }
        ?: item.fullImage?.takeIf { it.isNotBlank() }
        ?: item.image
    val context = LocalContext.current
    // start with white; we'll sample the image color to match it
    val sampledColor = remember(item.id) { mutableStateOf(androidx.compose.ui.graphics.Color.White) }

    // Subscription state management
    val isSubscribed = NewsletterSubscriptionStore.subscribedIds.value
        .contains(item.slug ?: "")
    val isLoggedIn = NewsletterSubscriptionStore.isLoggedIn.value
    val hasEmail = NewsletterSubscriptionStore.hasEmail.value
    // True only for a logged-in user without an e-mail; a logged-out user gets the login label
    // instead.
    val needsEmail = isLoggedIn && !hasEmail
    // isSubscribed needs an exact slug match, but pending ids match ignoring case. In both checks
    // a null slug is looked up as an empty string.
    val isPending = NewsletterSubscriptionStore.pendingIds.value.any {
        it.equals(item.slug ?: "", ignoreCase = true)
    }
    
    
    // Login state is checked first, then e-mail, then subscription. For example, logged in, no
    // e-mail and subscribed gives "Add email to unsubscribe".
    val subscribeLabel = when {
        !isLoggedIn -> if (isSubscribed) "Login to unsubscribe" else "Login to subscribe"
        needsEmail -> if (isSubscribed) "Add email to unsubscribe" else "Add email to subscribe"
        else -> if (isSubscribed) "Unsubscribe" else "Subscribe"
    }

    // The fixed 100dp box is clipped to 8dp corners. Its two-color gradient shows while the image
    // loads or when there is no URL.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        androidx.compose.ui.graphics.Color(0xFF3D0A12),
                        androidx.compose.ui.graphics.Color(0xFF7A1320)
                    )
                )
            )
    ) {
        if (!imageUrlFeat.isNullOrBlank()) {
            // allowHardware(false) keeps the decoded bitmap readable by Bitmap.createBitmap and
            // Palette, which hardware bitmaps do not allow. A 1600x900 image is cropped to x 400,
            // y 90, size 800x720. The swatch is chosen as muted, then vibrant, then dominant, else
            // white.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrlFeat)
                    .allowHardware(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                onSuccess = { state ->
                    // Crop: remove edges before sampling to filter out bars/corners
                    // For 16:9 featured images, trim 10% from top/bottom, 25% from left/right
                    val bitmap = state.result.image.toBitmap()
                    val crop = Bitmap.createBitmap(
                        bitmap,
                        (0.25f * bitmap.width).toInt(),
                        (0.10f * bitmap.height).toInt(),
                        (0.50f * bitmap.width).toInt().coerceAtLeast(1),
                        (0.80f * bitmap.height).toInt().coerceAtLeast(1)
                    )
                    // Sample the cropped image to find the main subject color
                    val palette = Palette.from(crop).generate()
                    val src = palette.mutedSwatch?.rgb
                        ?: palette.vibrantSwatch?.rgb
                        ?: palette.dominantSwatch?.rgb

                    sampledColor.value =
                        src?.let { androidx.compose.ui.graphics.Color(it) }
                            ?: androidx.compose.ui.graphics.Color.White

                }
            )
        }

        // Subscribe / Unsubscribe button - bottom left, matching image color tone
        Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        sampledColor.value.copy(alpha = .12f)
                    )
                    .border(
                        1.dp,
                        sampledColor.value.copy(alpha = .35f),
                        RoundedCornerShape(20.dp)
                    )
                    .clickable { if (!isPending) onClick(item.title ?: "", item.slug ?: "") }
                    .padding(horizontal = 6.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // While pending, the label stays in the layout but turns transparent. The button
                // keeps the label's size and the spinner draws centered over it.
                Text(
                    text = subscribeLabel,
                    color = if (isPending)
                        androidx.compose.ui.graphics.Color.Transparent
                    else
                        sampledColor.value.copy(alpha = .95f),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.inter,
                            FontWeight.Normal
                        )
                    ),
                    letterSpacing = 0.5.sp
                )
                
                // Loader on top, only while a subscribe/unsubscribe request is in flight
                if (isPending) {
                    // The spinner is 14dp and uses the same tint as the label, so the button's
                    // look stays the same while a request runs.
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = sampledColor.value.copy(alpha = .95f),
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }

/**
 * Each ticker click sends the tile's slug; tiles with a null or blank slug do nothing.
 */
@Composable
fun NewsletterTickerRail(
    tickerItems: List<NewsletterFeedItem>,
    modifier: Modifier = Modifier,
    onTickerClick: (String) -> Unit = {}
) {
    // The return comes before any remember call, so an empty list draws nothing. When items come
    // back, the rail starts again with fresh scroll state.
    if (tickerItems.isEmpty()) return
    val listState = rememberLazyListState()
    // The lifecycle state is read as Compose state, so pausing recomposes and turns the
    // auto-scroll flag off.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
    val view = LocalView.current
    // Starts false and is set only by onGloballyPositioned, so scrolling waits for the first
    // placement.
    val attachedToWindow = remember { mutableStateOf(false) }
    // Seeded from the view's current attachment and then kept current by the listener below.
    val viewAttachedFlag = remember { mutableStateOf(view.isAttachedToWindow) }
    
    // Keyed on view, so a new view gets a fresh listener and the old one is removed on dispose.
    androidx.compose.runtime.DisposableEffect(view) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewAttachedFlag.value = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewAttachedFlag.value = false
            }
        }
        view.addOnAttachStateChangeListener(listener)
        onDispose { view.removeOnAttachStateChangeListener(listener) }
    }

    // All three must hold. The first is recomputed on each placement, and reads view.visibility as
    // it is at that moment.
    val isVisibleAndResumed = attachedToWindow.value &&
        viewAttachedFlag.value &&
        lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
    // The effect restarts whenever the flag flips; turning false cancels a scroll in flight. While
    // the flag stays true, it repeats a 300px scroll alongside a 3 s delay, so each step lasts at
    // least 3 s.
    LaunchedEffect(isVisibleAndResumed) {
        if (!isVisibleAndResumed) return@LaunchedEffect
        
        while (true) {
            // Both jobs run at once and awaitAll waits for the longer one. If the scroll takes
            // 500ms, the next step begins at 3s. At the end of the row the scroll can move no
            // further, so later steps change nothing.
            val delayJob = async { delay(3000) }
            val scrollJob = async { listState.animateScrollBy(300f) }
            awaitAll(delayJob, scrollJob)
        }
    }

    // Offscreen compositing draws the row into its own layer before the gradient is applied on
    // top.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                // Drawn after the tiles, so it covers them. With four evenly spaced stops on a
                // 300px row, the opaque edges thin out over 0..100px and 200..300px, and
                // 100..200px is fully clear.
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFF2F2F2),
                            Color(0x00F2F2F2),
                            Color(0x00F2F2F2),
                            Color(0xFFF2F2F2)
                        ),
                        startX = 0f,
                        endX = size.width
                    )
                )
            }
            .onGloballyPositioned { coordinates ->
                attachedToWindow.value = coordinates.isAttached &&
                    view.visibility == View.VISIBLE
            },
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so tiles are identified by their position in the list.
        items(tickerItems) { item ->
            TickerTile(item) {
                val nid = item.slug
                if (!nid.isNullOrBlank()) onTickerClick(nid)
            }
        }
    }
}

@Composable
fun TickerTile(item: NewsletterFeedItem, onClick: () -> Unit) {
    val overlap = TILE_OVERLAP

    Column(
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    constraints.copy(minWidth = 0)
                )

                // The reported width is the measured width minus TILE_OVERLAP, so a positive
                // overlap would let the next tile cover this one's right edge. At 0dp a tile
                // reports 128dp; with the row's 8dp spacing, each tile takes up 136dp.
                layout(
                    placeable.width - overlap.roundToPx(),
                    placeable.height
                ) {
                    // Placed at the start corner; placeRelative mirrors the position in
                    // right-to-left layouts.
                    placeable.placeRelative(0, 0)
                }
            }
            .width(TILE_WIDTH)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
       
        // IMAGE
        Box(
            modifier = Modifier
                .width(TILE_WIDTH)
                .aspectRatio(TILE_ASPECT_RATIO)
                .shadow(6.dp, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF22232A)),
            contentAlignment = Alignment.TopStart
        ) {

            // Same mediumImage-then-image choice as the ticker filter, so every tile that passes
            // the filter has a URL. The dark background shows while the image loads.
            val imageUrl = item.mediumImage
                ?.takeIf { it.isNotBlank() }
                ?: item.image

            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = item.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // A 128dp width at 16:9 gives a 72dp image, so each tile is 84dp tall with this spacer.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

// Private layout helpers
private val TILE_WIDTH = 128.dp
/**
 * At 0dp, TickerTile's layout reports the tile's full measured width.
 */
private val TILE_OVERLAP = 0.dp
private const val TILE_ASPECT_RATIO = 16f / 9f
