/*
 * Renders a widget header followed by an endlessly scrolling card carousel built from the widget's
 * sublist, with two tinted layers drawn behind the centered card and a row of dots that tracks the
 * position. BeepsCardWidget reads the parent NewsItems for the header and passes the sublist to
 * TrendingSliderWidget. The slider maps a large virtual page range back onto the cards with a
 * modulo and takes its layer colors from a comma-separated light or dark mode string. It measures
 * the available width to size the pages and the StackLayer backgrounds, draws each page with
 * TrendingCard, and passes the real card index to DotIndicator. DotIndicator shrinks and fades
 * each dot according to its distance from the active one.
 */
package com.velvino.core.ui.compose

import android.text.TextUtils
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.checkIfDarkMode
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.htmlAnnotated
import com.velvino.core.utils.parseColorOr
import kotlin.math.abs

/**
 * BEEPS widget
 * - 3-layer stacked cards (manual background layers)
 * - Card on top with image + title
 * - HorizontalPager with peek spacing
 * - Page indicator below pager
 *
 * [items] = parent widget item (has .sublist with card data)
 */

private val STACK_PEEK_FRONT = 8.dp
/**
 * Added to each side of the page width to get the back layer's width, so a 288dp page gives a
 * 319dp back layer against the front layer's 304dp.
 */
private val STACK_PEEK_BACK  = 15.5.dp   // ← change this to adjust back-layer width
private val STACK_CORNER_RADIUS = 8.dp

const val START_INDEX = 0
/**
 * Vertical scale factors for the front and back layers, applied around the layer's center, so the
 * back layer is shorter and the stack steps down behind the card.
 */
private const val STACK_SCALE_FRONT = 0.85f
private const val STACK_SCALE_BACK = 0.75f
/**
 * Each dot blends between the inactive and active colors by its animated active fraction, so a dot
 * changes color gradually as the page changes.
 */
private val DOT_ACTIVE_COLOR = Color(0xFFACACAC)
private val DOT_INACTIVE_COLOR = Color(0xFFD9D9D9)
private val DOT_WIDTH = 16.dp
private val DOT_HEIGHT = 5.dp
private val DOT_GAP = 4.dp
/**
 * From this dot count upward the row uses the fixed DOT_WINDOW_WIDTH, and the active dot is kept
 * two slots from the window start where the list allows it.
 */
private const val DOT_MAX_VISIBLE = 5
private const val DOT_SCALE_ACTIVE = 1.0f
/**
 * Dot scales chosen by distance from the active dot: 0 is full size, 1 is adjacent, and 2 or more
 * is distant.
 */
private const val DOT_SCALE_ADJACENT = 0.66f
private const val DOT_SCALE_DISTANT = 0.33f

/** Dot row width with all five slots used: one active, two adjacent and two distant dots plus the gaps. */
private val DOT_WINDOW_WIDTH = DOT_WIDTH * 2.9800003f + DOT_GAP * (DOT_MAX_VISIBLE - 1)

/**
 * Header followed by the stacked card slider for [items].sublist.
 * Nothing is shown when the sublist is empty.
 */
@Composable
fun BeepsCardWidget(
    items: NewsItems?,                       // singular newsItem — sublist used for content
    widgetPosition: Int,
    widgetXHeight: Int,
    pageSource: String,
    pageId: String,
    onSeeAllClick: () -> Unit = {},
    scrollToPositionListener: (NewsItems) -> Unit = {},
) {
    val context = LocalContext.current
    val widgetTag = getTextColorForWidget(items, context)
    // The widget tag color from getTextColorForWidget is parsed here, with the widget_title_header
    // resource color passed in as the alternative.
    val headerTitleColor = parseColorOr(widgetTag, colorResource(R.color.widget_title_header))

    val sublist = items?.sublist ?: emptyList()
    // Returns before emitting anything when items or its sublist is null or empty, so no header is
    // drawn for a widget without cards.
    if (sublist.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val logoUrl = getWidgetLogo(LocalContext.current, items)
        val hasLogo = logoUrl.isNullOrEmpty().not()
        val hasSectionLink = items?.sectionlink.isNullOrEmpty().not()

        val logoHeight = resolveWidgetLogoHeight(
            items?.widgetheight
        )
        // A logo replaces the text title: the title is blanked whenever a logo URL exists, while
        // the subtitle is always passed through.
        val title =
            if (hasLogo.not()) items?.title ?: "" else ""
        val subtitle = items?.subtitle ?: ""
        // The arrow appears only for a text title with a section link. Title clicks reach
        // onSeeAllClick only when a link exists, and the logo is clickable only when both a logo
        // and a link exist.
        WidgetHeader(
            logoUrl = logoUrl,
            logoHeight = logoHeight,

            title = title,
            description = subtitle,

            titleFontRes = R.font.menu_font_bold,
            descriptionFontRes = R.font.menu_font,

            titleSize = dimensionResource(R.dimen._20ssp).value.sp,
            descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,

            showArrow = hasLogo.not() && hasSectionLink,
            showShareIcon = false,
            titleColor = headerTitleColor,

            values = PaddingValues(
                horizontal = dimensionResource(R.dimen._12sdp)
            ),

            onShareClick = { },
            onTitleClick = if (hasSectionLink) onSeeAllClick else { {} },
            onLogoClick = if (hasLogo && hasSectionLink) onSeeAllClick else null
        )
        Spacer(Modifier.height(2.dp))
        // The parent items value is passed along for its color strings, and its sublist supplies
        // the cards.
        TrendingSliderWidget(
            items = items,
            cards = sublist,
            widgetPosition = widgetPosition,
            widgetXHeight = widgetXHeight,
            pageSource = pageSource,
            pageId = pageId,
            scrollToPositionListener = { scrollToPositionListener(it) }
        )
    }
}

@Composable
fun TrendingSliderWidget(
    items: NewsItems?,
    cards: List<NewsItems>,
    widgetPosition: Int,
    widgetXHeight: Int,
    pageSource: String,
    pageId: String,
    modifier: Modifier = Modifier,
    autoScrollInterval: Long = 3500L,
    scrollToPositionListener: (NewsItems) -> Unit = {}
) {
    // With more than one card, the pager gets size × 1000 virtual pages so the user can swipe a
    // long way in either direction; a single card gets one page and cannot scroll.
    if (cards.isEmpty()) return
    val pageCount = if (cards.size > 1) cards.size * 1000 else 1
    val startPage = pageCount / 2

    var adjustedStartPage = startPage

    // Start on the first card near the middle of the virtual page range
    val remainder = adjustedStartPage % cards.size
    // The start page is moved down to a multiple of the card count so that page % size is 0 and
    // the first card shows. With 3 cards, pageCount is 3000 and startPage is 1500, and 1500 % 3 =
    // 0, so it stays at 1500.
    adjustedStartPage -= remainder

    val context = LocalContext.current
    // The initial page only matters when the state is first created, because rememberPagerState
    // keeps its current page across recompositions.
    val pagerState = rememberPagerState(
        initialPage = adjustedStartPage,
        pageCount = { pageCount }
    )

    val colorsHex = if (checkIfDarkMode(context))
        items?.colordm else items?.colorlm

    // TextUtils.isEmpty is true for both null and "", and either case takes the resource defaults.
    // Only entries 0 to 3 are read: 0 is the card background, 1 is the card border, 2 is the front
    // layer, and 3 is the back layer. With "A,B,C", the back layer falls back to its resource
    // color.
    val backgroundLayerColors = if (!TextUtils.isEmpty(colorsHex)) {
        val colorsList: List<Color>? = colorsHex
            ?.split(",")
            ?.map { it.toComposeColor() }
        val bg1 = colorsList?.getOrNull(0) ?: colorResource(R.color.beeps_first_card_bg)
        val border1 = colorsList?.getOrNull(1) ?: colorResource(R.color.beeps_first_card_border)
        val bg2 = colorsList?.getOrNull(2) ?: colorResource(R.color.beeps_second_card_bg)
        // The second and third layers use the same color for background and border, both from the
        // string and from the resources.
        val border2 = colorsList?.getOrNull(2) ?: colorResource(R.color.beeps_second_card_bg)
        val bg3 = colorsList?.getOrNull(3) ?: colorResource(R.color.beeps_third_card_bg)
        val border3 = colorsList?.getOrNull(3) ?: colorResource(R.color.beeps_third_card_bg)
        listOf(
            Pair(bg1, border1),
            Pair(bg2, border2),
            Pair(bg3, border3)
        )
    } else listOf(
        Pair(
            colorResource(R.color.beeps_first_card_bg),
            colorResource(R.color.beeps_first_card_border)
        ),
        Pair(
            colorResource(R.color.beeps_second_card_bg),
            colorResource(R.color.beeps_second_card_bg)
        ),
        Pair(
            colorResource(R.color.beeps_third_card_bg),
            colorResource(R.color.beeps_third_card_bg)
        )
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val containerWidth = maxWidth
            // Each page is 80% of the width, with the remaining 20% split as side padding so the
            // current page is centered and its neighbours peek in. At 360dp the page is 288dp and
            // each side gets 36dp.
            val pageSize = containerWidth * 0.80f
            val sideSpacing = (containerWidth - pageSize) / 2f
            val backLayerColor = backgroundLayerColors[2].first
            val backWidth = pageSize + (STACK_PEEK_BACK * 2)
            // Dividing Dp by Dp gives a plain Float. The layer fills the whole box and is scaled
            // horizontally by this ratio, so at 360dp the back layer scale is 319 / 360 ≈ 0.886
            // and the front layer scale is 304 / 360 ≈ 0.844.
            val backScale = backWidth / containerWidth

            val frontLayerColor = backgroundLayerColors[1].first
            val frontWidth = pageSize + (STACK_PEEK_FRONT * 2)
            val frontScale = frontWidth / containerWidth

            // Box draws its children in order, so the back layer goes first, the front layer
            // second, and the pager on top of both.
            StackLayer(this, backLayerColor, backScale, STACK_SCALE_BACK)
            StackLayer(this, frontLayerColor, frontScale, STACK_SCALE_FRONT)

            LaunchedEffect(pagerState, cards.size) {
                snapshotFlow { pagerState.currentPage }
                    .collect { }
            }

            // beyondViewportPageCount = 1 composes one extra page past each visible edge, so
            // neighbouring cards are already laid out before they slide in.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = sideSpacing),
                pageSize = PageSize.Fixed(pageSize),
                beyondViewportPageCount = 1
            ) { page ->
                val index = page % cards.size
                // page % cards.size maps the virtual page to a real card. With 3 cards, page 1501
                // shows card 1.
                val item = cards[index]
                val backgroundColors = backgroundLayerColors[0]
                Box(
                    modifier = Modifier.clickable { scrollToPositionListener(item) }
                ) {

                    // The fifth, positional argument is the parent widget items, not the card, so
                    // the title color in TrendingCard is set per widget, while the image and title
                    // text come from the card.
                    TrendingCard(
                        items = item,
                        modifier = Modifier,
                        cardBg = backgroundColors.first,
                        strokeColor = backgroundColors.second,
                        items
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Reading currentPage here recomposes the dots whenever the pager settles on a new page,
        // and the modulo turns the virtual page into a card index.
        val currentPage = pagerState.currentPage % cards.size
        DotIndicator(
            count = cards.size,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            currentIndex = currentPage
        )
    }
}

@Composable
fun DotIndicator(
    count: Int,
    currentIndex: Int,
    modifier: Modifier
) {
    // Scroll so the active dot sits in the middle of the five visible slots
    val currentTargetIndex = (currentIndex - 2).coerceIn(
        0,
        (count - count.coerceAtMost(DOT_MAX_VISIBLE)).coerceAtLeast(0)
    )
    val listState = rememberLazyListState()
    // The first visible dot index is clamped to the range 0 through count − 5. With 8 dots and
    // index 6, 6 − 2 = 4 is clamped to 3, which shows dots 3 to 7. With fewer than 5 dots it is
    // always 0. The list scrolls only when this target changes.
    LaunchedEffect(currentTargetIndex) {
        listState.scrollToItem(currentTargetIndex)
    }
    val containerWidth = if (count >= DOT_MAX_VISIBLE) {
        DOT_WINDOW_WIDTH
    } else {
        // For fewer than five dots, the width assumes one full-size dot and count − 1 dots at
        // adjacent scale, plus the gaps. Three dots give 16 × (0.66 × 2 + 1) + 4 × 2 = 45.12dp,
        // and one dot gives 16dp.
        val spacingCount = (count - 1).toFloat()
        val contentWidth = DOT_WIDTH * (DOT_SCALE_ADJACENT * spacingCount + DOT_SCALE_ACTIVE)
        contentWidth + DOT_GAP * spacingCount
    }
    // User scrolling is disabled, so the window moves only through the scrollToItem effect above.
    LazyRow(
        modifier = modifier
            .width(containerWidth)
            .height(DOT_HEIGHT),
        horizontalArrangement = Arrangement.spacedBy(DOT_GAP, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        state = listState,
        userScrollEnabled = false
    ) {
        items(count) { index ->
            val distance = abs(index - currentIndex)
            // Both values animate toward their targets, so a page change smoothly resizes and
            // recolors the dots on either side.
            val scale by animateFloatAsState(
                targetValue = when (distance) {
                    0 -> DOT_SCALE_ACTIVE
                    1 -> DOT_SCALE_ADJACENT
                    else -> DOT_SCALE_DISTANT
                },
                label = "dotScale"
            )
            val active by animateFloatAsState(
                targetValue = if (distance == 0) 1f else 0f,
                label = "dotActive"
            )
            val color = lerp(DOT_INACTIVE_COLOR, DOT_ACTIVE_COLOR, active)
            // Height scales with width to keep the pill shape, and RoundedCornerShape(50) rounds
            // the ends at 50 percent of the size.
            Box(
                modifier = Modifier
                    .size(
                        width = DOT_WIDTH * scale,
                        height = DOT_HEIGHT * scale
                    )
                    .clip(RoundedCornerShape(50))
                    .background(color)
            )
        }
    }
}

@Composable
fun StackLayer(
    scope: BoxScope,
    backLayerColor: Color?,
    backScale: Float,
    graphicScale: Float
) {
    // A null color draws no layer at all.
    backLayerColor?.let { color ->
        Box(
            modifier = with(scope) { Modifier.matchParentSize() }.graphicsLayer {
                this.scaleX = backScale
                this.scaleY = graphicScale
            }
                .clip(RoundedCornerShape(STACK_CORNER_RADIUS))
                .background(color)
        )
    }
}

/**
 * Single slider card: image and title on [cardBg], outlined with [strokeColor].
 * The title color comes from [item] when it defines one.
 */
@Composable
fun TrendingCard(
    items: NewsItems,
    modifier: Modifier,
    cardBg: Color?,
    strokeColor: Color?,
    item: NewsItems?
) {
    // cardBg and strokeColor are dereferenced with `!!`, so a null for either throws. The outer
    // box draws the 1dp rounded border, and its clip also trims the inner background's corners.
    Box(
        modifier = modifier.fillMaxWidth().fillMaxHeight()
            .border(
                width = 1.dp,
                color = strokeColor!!,
                shape = RoundedCornerShape(STACK_CORNER_RADIUS)
            )
            .clip(RoundedCornerShape(STACK_CORNER_RADIUS))
    ) {
        // The inner layer paints the background and adds a square 0.5dp edge in the same stroke
        // color, which the outer clip rounds off.
        Box(
            modifier = Modifier.matchParentSize()
                .background(cardBg!!)
                .border(
                    width = .5.dp,
                    color = strokeColor
                )
                .clip(RoundedCornerShape(STACK_CORNER_RADIUS))
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    horizontal = 14.dp,
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail is cropped to a fixed 88 × 66dp, so images of any aspect ratio take
            // the same space.
            AsyncImage(
                model = items.imageUrl,
                contentDescription = items.title ?: "",
                modifier = Modifier
                    .width(88.dp)
                    .height(66.dp)
                    .clip(RoundedCornerShape(STACK_CORNER_RADIUS)),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Dark mode reads fontcolordm and light mode reads fontcolorlm. A null or empty value
            // falls back to widget_title_header, and so does a null returned by the conversion,
            // through the Text color below.
            val titleTextColor: Color? =
                if (checkIfDarkMode(LocalContext.current)) {
                    if (item?.fontcolordm.isNullOrEmpty())
                        colorResource(R.color.widget_title_header)
                    else item?.fontcolordm?.toComposeColor()
                }
                else if (item?.fontcolorlm.isNullOrEmpty())
                    colorResource(R.color.widget_title_header)
                else item?.fontcolorlm?.toComposeColor()
            // Setting minLines and maxLines to 4 reserves four lines for every title, so short and
            // long titles give cards of equal height. Longer titles are cut with an ellipsis.
            Text(
                text = htmlAnnotated(items.title ?: ""),
                modifier = Modifier.padding(vertical = 8.dp),
                color = titleTextColor ?: colorResource(R.color.widget_title_header),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.headline_font_semibold)),
                letterSpacing = (-0.03).em,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
            )
        }
    }
}
