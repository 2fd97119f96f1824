/*
 * Renders a horizontally paged channel-list widget: a header above a pager with one card per entry
 * of items.multitabs, each card listing that tab's stories as rows. ChannelListWidget builds the
 * header, keeps one pager state per items value and reports each page the user leaves through
 * WidgetSwipeTracker. UniformHeightPager first measures a copy of every page built with hideImages
 * = true, then forces the real HorizontalPager to the tallest of those heights. In that copy,
 * logos become Spacers of the same height and story image boxes stay 70dp but empty. ChannelPage
 * picks the card background and text colors and hands each story to ChannelListStoryRow.
 */
package com.velvino.core.ui.compose

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware

import com.velvino.core.R
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.getChannelListWidgetCardColors
import com.velvino.core.utils.getHeaderForChannelList
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.htmlAnnotated

/**
 * items is the widget whose multitabs are the pages, and onItemClick receives the tapped story
 * from a page's sublist, not the tab. With no multitabs only the header is composed, with an empty
 * title and no logo, because both showTitleHeader and logoUrl require at least one tab.
 */
@Composable
fun ChannelListWidget(
    items: NewsItems,
    onHeaderClick: () -> Unit = {},
    onItemClick: (NewsItems) -> Unit = {},
    analyticsScreen: String? = null,
    sectionName: String? = null
) {
    val context = LocalContext.current
    val multitabs = items.multitabs
    // Each page is 85% of the screen width. For example, a 400dp screen gives 340dp pages, so part
    // of the next card can show beside the current one.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val pageWidth = screenWidthDp * 0.85f

    // Null unless there is at least one tab and getWidgetLogo returns a non-empty string; a null
    // logoUrl is what allows the text header below.
    val logoUrl = getWidgetLogo(context, items).takeIf { multitabs.isNotEmpty() }?.takeIf { it.isNotEmpty() }

    // subtitle SHOULD be shown when logo is absent
    // subtitle SHOULD be hidden when logo is present
    val showTitleHeader = logoUrl == null && !items.title.isNullOrEmpty() && multitabs.isNotEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        // With a logo, WidgetHeader gets it and its height. Without one, it gets the title, the
        // subtitle and an arrow when a section link exists. Title taps go to onHeaderClick, while
        // the logo and share callbacks are no-ops.
        WidgetHeader(
            logoUrl = logoUrl,
            logoHeight = logoUrl?.let { resolveWidgetLogoHeight(items.widgetheight) },
            title = if (showTitleHeader) items.title.orEmpty() else "",
            description = if (showTitleHeader) items.subtitle.orEmpty() else "",
            titleFontRes = R.font.menu_font_bold,
            descriptionFontRes = R.font.menu_font,
            titleSize = dimensionResource(R.dimen._20ssp).value.sp,
            descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,
            showArrow = showTitleHeader && !items.sectionlink.isNullOrEmpty(),
            values = PaddingValues(horizontal = dimensionResource(R.dimen._12sdp)),
            onLogoClick = {},
            onTitleClick = onHeaderClick,
            showShareIcon = false,
            onShareClick = {}
        )

        if (multitabs.isNotEmpty()) {
            // key(items) discards the old state when a new items object arrives, so the pager
            // starts again at page 0 instead of carrying the previous widget's index. The page
            // count is read through the lambda.
            val pagerState = key(items) { rememberPagerState(pageCount = { multitabs.size }) }

            // On each page change, the slide that was just left is reported as a widget swipe.
            LaunchedEffect(pagerState, items) {
                // The effect is keyed on the pager state and items, so a new items value restarts
                // this collector with a fresh lastIndex and timer.
                var lastIndex = pagerState.currentPage
                var startTime = System.currentTimeMillis()
                // snapshotFlow emits the current page at once. That emission matches lastIndex, so
                // it sends nothing. A duration of zero sends nothing.
                snapshotFlow { pagerState.currentPage }.collect { pageIndex ->
                    val duration = System.currentTimeMillis() - startTime
                    // For example, on page 0 the user swipes to page 1: the flow emits 1, which
                    // differs from lastIndex 0, so index 0 and multitabs[0] are reported.
                    // lastIndex then becomes 1 and the timer restarts. The duration is only
                    // tested, never sent.
                    if (pageIndex != lastIndex && duration > 0) {
                        // analyticsScreen is used when set; sectionName fills in when it is null
                        // and may itself be null.
                        val screen = analyticsScreen ?: sectionName
                        // The page left is reported as this widget's swipe.
                        WidgetSwipeTracker.fireWidgetSwipe(
                            context, screen, sectionName, items.title, items.type,
                            lastIndex, multitabs.getOrNull(lastIndex)
                        )
                    }
                    // Updated on every emission, reported or not, so the next report always names
                    // the page actually left.
                    lastIndex = pageIndex
                    startTime = System.currentTimeMillis()
                }
            }
            // itemContent builds the measuring copies with images hidden, and content is the real
            // pager. Both use ChannelPage with the same tab, so their heights agree.
            UniformHeightPager(
                count = multitabs.size,
                pageWidth = pageWidth,
                modifier = Modifier.fillMaxWidth(),
                itemContent = { index ->
                    ChannelPage(
                        items = items,
                        items1 = multitabs[index],
                        onItemClick = onItemClick,
                        hideImages = true
                    )
                },
                content = {
                    HorizontalPager(
                        state = pagerState,
                        pageSize = PageSize.Fixed(pageWidth)
                    ) { page ->
                        ChannelPage(
                            items = items,
                            items1 = multitabs[page],
                            onItemClick = onItemClick
                        )
                    }
                }
            )
        }
    }
}


/**
 * count and itemContent must describe the same pages that content shows, because only the
 * measuring copies decide the height. For example, copies measuring 300, 420 and 380 px make the
 * content exactly 420 px tall; a count of 0 gives height 0.
 */
@Composable
fun UniformHeightPager(
    count: Int,
    pageWidth:Dp,
    modifier: Modifier = Modifier,
    itemContent: @Composable (index: Int) -> Unit,
    content: @Composable () -> Unit,
) {
    // Subcomposition lets the measuring copies be composed and measured but never placed, so they
    // take no space and are not drawn. The slot ids page_0, page_1 and so on, and content, must
    // stay distinct within one pass.
    SubcomposeLayout(modifier) { constraints ->
        val pageWidthPx = pageWidth.roundToPx()

        // Measure every page at the page width to find the tallest one
        val maxPageHeight = (0 until count).maxOfOrNull { index ->
            subcompose("page_$index") { itemContent(index) }
                .maxOfOrNull { it.measure(Constraints(maxWidth = pageWidthPx)).height } ?: 0
        } ?: 0

        // Lay out the content with that uniform height
        val contentPlaceables = subcompose("content") { content() }
            .map {
                // Min and max height are both pinned to the tallest page, so the pager can be
                // neither shorter nor taller. The incoming width limits are kept.
                it.measure(
                    constraints.copy(minHeight = maxPageHeight, maxHeight = maxPageHeight)
                )
            }

        // Falls back to the incoming minimum width only when content emits no layout.
        val width = contentPlaceables.maxOfOrNull { it.width } ?: constraints.minWidth

        // The reported height is maxPageHeight, the same value the content was measured at.
        layout(width, maxPageHeight) {
            contentPlaceables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Shows the tab's logo when getHeaderForChannelList returns one, otherwise the tab's title,
 * otherwise nothing. Both branches use the same 16/20/20/20 dp padding.
 */
@Composable
fun ChannelPageHeader(
    items: NewsItems,
    titleColor: String?,
    hideImage: Boolean
) {
    val context = LocalContext.current

    val logoUrl = getHeaderForChannelList(context, items)

    if (!logoUrl.isNullOrEmpty()) {
        // The height is 1.5 times the widget logo height. The Spacer shares this modifier, so a
        // hidden logo takes the same height as a loaded one, which UniformHeightPager relies on.
        val logoModifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
            .height(resolveWidgetLogoHeight(items.widgetheight) * 1.5f)
        if (hideImage) {
            Spacer(modifier = logoModifier)
        } else {
            // allowHardware(false) asks Coil for a software bitmap rather than a hardware one.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(logoUrl)
                    .allowHardware(false)
                    .build(),
                contentDescription = items.title,
                modifier = logoModifier,
                contentScale = ContentScale.Fit
            )
        }
    } else {
        // titleColor arrives only in light mode. When it is null or empty, the widget_title_header
        // resource color is used.
        items.title?.takeIf { it.isNotEmpty() }?.let { rawTitle ->
            val headerColor = if (!titleColor.isNullOrEmpty())
                titleColor.toComposeColor()
            else
                colorResource(R.color.widget_title_header)
            Text(
                text = rawTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                color = headerColor,
                fontSize = dimensionResource(R.dimen._15sdp).value.sp,
                fontFamily = FontFamily(Font(R.font.menu_font_semibold))
            )
        }
    }
}

/**
 * Renders one tappable story row: the title with an optional inline spotlight badge, a tag or
 * relative publish time, a 70dp thumbnail box, then a separator or end spacer. hideStoryImage
 * keeps the thumbnail box and its size but composes nothing inside it.
 */
@Composable
fun ChannelListStoryRow(
    items: NewsItems,
    section: String,
    hideSeparator: Boolean,
    onClick: () -> Unit,
    titleColorOverride: String?,
    isLastInPage: Boolean,
    hideStoryImage: Boolean
) {
    val context = LocalContext.current

    //////////////////////////////////////////////
    // IMAGE URL
    //////////////////////////////////////////////
    val imageUrl = remember(items) {
        // Video items use mediaThumbnail; opinion items prefer a non-empty story_image and fall
        // back to thumb_image; everything else uses thumb_image. The result is remembered per
        // items value.
        when {
            items.type.equals("video", ignoreCase = true) ->
                items.mediaThumbnail

            checkIsNewsItemOpinion(items) ->
                items.story_image?.takeIf { it.isNotEmpty() } ?: items.thumb_image

            else ->
                items.thumb_image
        }
    }

    val isImageEmpty = imageUrl.isNullOrEmpty()

    val isSpotlight = checkIsSpotlight(items)
    val isMType = items.type?.equals("mtype", ignoreCase = true) == true

    // True only for a URL containing .mp4 or .m3u8; a null videourl gives false.
    val hasVideoUrl = items.videourl?.let {
        it.isNotEmpty() && (it.contains(".mp4") || it.contains(".m3u8"))
    } == true

    // Spotlight items with no thumbnail URL get the badge inline in the title. If a video URL
    // still brings up the image box, the badge is drawn there as well.
    val showSpotlightIcon = isImageEmpty && isSpotlight

    Column(modifier = Modifier.fillMaxWidth()) {

        // The whole row, text and image, is one click target with 16dp side and 4dp vertical
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            //////////////////////////////////////////////
            // TEXT
            //////////////////////////////////////////////
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null or empty title omits the title Text entirely, leaving only the
                    // subline and image.
                    items.title?.takeIf { it.isNotEmpty() }?.let { title ->
                        val titleTextSize = dimensionResource(R.dimen._12ssp).value.sp
                        // The spotlight icon flows inline before the headline text
                        val annotatedTitle = buildAnnotatedString {
                            // The id spotlight_icon must match the key in the inlineContent map
                            // below; the second argument is only alternate text for the
                            // placeholder.
                            if (showSpotlightIcon) {
                                appendInlineContent("spotlight_icon", "\uFFFD")
                                append(' ')
                            }
                            append(title.htmlAnnotated())
                        }

                        // The placeholder is a square as wide and high as the title text size and
                        // is centred vertically on the line. The map is remembered until the badge
                        // flag or text size changes, and the badge is an Android ImageView hosted
                        // through AndroidView.
                        val inlineContent: Map<String, InlineTextContent> =
                            remember(showSpotlightIcon, titleTextSize) {
                                if (showSpotlightIcon) {
                                    mapOf(
                                        "spotlight_icon" to InlineTextContent(
                                            placeholder = Placeholder(
                                                width = titleTextSize,
                                                height = titleTextSize,
                                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                            )
                                        ) {
                                            AndroidView(
                                                factory = { ctx ->
                                                    AppCompatImageView(ctx).apply {
                                                        setImageResource(R.drawable.ic_premium_updated_icon)
                                                    }
                                                },
                                                modifier = Modifier.fillMaxSize()
                                            )
                                        }
                                    )
                                } else emptyMap()
                            }

                        // Any non-null override is converted with toComposeColor; only null falls
                        // back to home_listing_title.
                        val resolvedColor = titleColorOverride
                            ?.let { it.toComposeColor() }
                            ?: colorResource(R.color.home_listing_title)

                        Text(
                            text = annotatedTitle,
                            color = resolvedColor,
                            fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.headline_font_semibold,
                                    FontWeight.SemiBold
                                )
                            ),
                            lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4,
                            inlineContent = inlineContent
                        )
                    }
                }

                // The games section shows no subline. ChannelPage passes an empty section, so
                // within this widget the subline is always considered.
                if (!section.equals("games", ignoreCase = true)) {
                    // A non-empty tag tb replaces the relative publish time.
                    val textBackgroundTag = items.nodes?.stype?.tb
                    if (!textBackgroundTag.isNullOrEmpty()) {
                        val textColorHex = items.nodes?.stype?.tc
                        val hexColorCode = if (textColorHex.isNullOrEmpty()) {
                            colorResource(id = R.color.news_listing_dateline)
                        } else {
                            // parseColor throws on malformed input, and runCatching turns that
                            // into the dateline color. For example, #FF0000 gives red, while an
                            // unparsable string gives news_listing_dateline.
                            runCatching { Color(android.graphics.Color.parseColor(textColorHex)) }.getOrNull()
                                ?: colorResource(id = R.color.news_listing_dateline)
                        }
                        Text(
                            text = textBackgroundTag,
                            color = hexColorCode,
                            fontSize = dimensionResource(R.dimen.news_listing_subeline).value.sp,
                            fontFamily = FontFamily(Font(R.font.menu_font)),
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    } else {
                        // With no tag and no publish date, no subline is shown.
                        items.pubDatePublishDate?.let { pubDate ->
                            Text(
                                text = TimeUtils.getRelativeTime(
                                    context,
                                    pubDate.time
                                ),
                                color = colorResource(id = R.color.news_listing_dateline),
                                fontSize = dimensionResource(R.dimen.news_listing_subeline).value.sp,
                                fontFamily = FontFamily(Font(R.font.menu_font)),
                                modifier = Modifier.padding(top = 2.dp)
                            )
                        }
                    }
                }
            }

            //////////////////////////////////////////////
            // IMAGE
            //////////////////////////////////////////////
            if (hasVideoUrl || !isImageEmpty) {
                // The box exists only with an image or a playable video URL and is always 70dp,
                // even when hideStoryImage skips its contents, so measured and real rows match in
                // height.
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .shadow(10.dp, RoundedCornerShape(0.dp)),
                    contentAlignment = Alignment.TopStart
                ) {

                    if (!hideStoryImage) {

                        // One request is shared by every AsyncImage below. With a video URL but no
                        // image, it carries a null or empty imageUrl.
                        val request = ImageRequest.Builder(context)
                            .data(imageUrl)
                            .allowHardware(false)
                            .build()

                        // The box needs an image or a video URL, so the first branch is reached
                        // only by an mtype item with an image and no video URL. Every other case,
                        // including a video URL with no image, loads through the else branch.
                        when {
                            /////////////////////////
                            // EMPTY OR MTYPE IMAGE
                            /////////////////////////
                            !hasVideoUrl && (isImageEmpty || isMType) -> {

                                // The same request is drawn twice: a copy at 0.4 alpha beneath a
                                // full-opacity copy, both cropped to fill the box.
                                if (isMType && !isImageEmpty) {
                                    // For mType, show the image faded with the real image on top
                                    // Background layer
                                    AsyncImage(
                                        model = request,
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier
                                            .matchParentSize(),
                                        alpha = 0.4f
                                    )

                                    // Foreground layer
                                    AsyncImage(
                                        model = request,
                                        contentDescription = items.title,
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier
                                            .matchParentSize()
                                    )
                                }
                            }

                            /////////////////////////
                            // LOAD STORY IMAGE
                            /////////////////////////
                            else -> {

                                // ic_place_holder is shown while loading and when loading fails.
                                AsyncImage(
                                    model = request,
                                    contentDescription = items.title,
                                    modifier = Modifier.matchParentSize(),
                                    contentScale = ContentScale.Crop,
                                    placeholder = painterResource(R.drawable.ic_place_holder),
                                    error = painterResource(R.drawable.ic_place_holder)
                                )
                            }
                        }

                        /////////////////////////////////
                        // SPOTLIGHT ICON (bottom end)
                        /////////////////////////////////
                        if (isSpotlight) {
                            // Color.Unspecified keeps the drawable's own colors; the icon is 24dp
                            // in the bottom-right corner, inset by 5dp.
                            Icon(
                                painter = painterResource(R.drawable.ic_premium_updated_icon),
                                contentDescription = null,
                                tint = Color.Unspecified,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 5.dp, bottom = 5.dp)
                                    .size(24.dp)
                            )
                        }
                    }
                }
            }
        }

        ///////////////////////
        // SEPARATOR
        ///////////////////////

        if (!isLastInPage) {
            // Every row except the last gets a divider; the last gets a Spacer whose 8dp vertical
            // padding adds 16dp below it.
            if (!hideSeparator) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.stories_separator_color_redesign)
                )
            } else {
                // On a colored or gradient card, the divider is transparent but keeps its 0.5dp
                // thickness and 10dp vertical padding, so row spacing does not change with card
                // style.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 10.dp),
                    thickness = 0.5.dp,
                    color = colorResource(android.R.color.transparent)
                )
            }

        } else Spacer(modifier = Modifier.padding(vertical = 8.dp))
        }
}

/**
 * items is the widget, used only for story title colors. items1 is the tab: its sublist supplies
 * the rows and its own fields supply the header and card colors. hideImages is forwarded to the
 * header and every row for the measuring copy.
 */
@Composable
fun ChannelPage(
    items: NewsItems,
    items1: NewsItems,
    onItemClick: (NewsItems) -> Unit,
    modifier: Modifier = Modifier,
    hideImages: Boolean = false,
) {
    val context = LocalContext.current
    val stories = items1.sublist
    val mode = getChannelListWidgetCardColors(items1,context)

    val channelisiPadBgColor = mode?.background
    val channelisiPadGradColor = mode?.gradient

    val hasBg = !channelisiPadBgColor.isNullOrEmpty()

    val hasGrad = !channelisiPadGradColor.isNullOrEmpty()

    // True when either a background or a gradient color is set; rows then get transparent
    // separators.
    val hasGradient = hasBg || hasGrad

    // Resolve Compose Colors once – reused in both branches
    val bgColor = channelisiPadBgColor
        ?.takeIf { it.isNotEmpty() }?.let { it.toComposeColor() }
        ?: colorResource(id = R.color.background)

    // Null when the gradient string is null or empty.
    val gradColor = channelisiPadGradColor
        ?.takeIf { it.isNotEmpty() }?.let { it.toComposeColor() }


    // Build the brush once
    val backgroundBrush: Brush =
        when {
            // hasGrad means the gradient string is non-empty, so gradColor came from the let
            // above. With both colors set, the card fades from the background color at the top to
            // the gradient color at the bottom.
            hasBg && hasGrad ->
                Brush.verticalGradient(listOf(bgColor, gradColor!!))

            // A background alone gives a flat two-stop brush. A gradient without a background
            // falls to the default channel_card_bg_color brush, while hasGradient still makes
            // separators transparent.
            hasBg ->
                Brush.verticalGradient(listOf(bgColor, bgColor))

            else ->
                Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.channel_card_bg_color),
                        colorResource(R.color.channel_card_bg_color),
                    )

                )
        }
    // The card is inset 12dp only at the start, with a 0.5dp border and no elevation. The brush is
    // painted on the inner Column.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(
            0.5.dp,
            colorResource(R.color.stories_separator_color_redesign),
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundBrush)
        ) {
            // Light mode holds only when the card colors report text light; a null mode counts as
            // not light. In light mode the header uses the tab's day text color and rows use the
            // widget's day color. Otherwise the header falls back to its default and rows use the
            // widget's night color.
            val isDay = mode?.text == "light"
            // Header
            ChannelPageHeader(
                items = items1,
                titleColor = if (isDay) items1.channelTextColorDay else null,
                hideImage = hideImages
            )
            // Stories
            stories?.forEachIndexed { index, story ->
                ChannelListStoryRow(
                    items = story,
                    section = "",
                    hideSeparator = hasGradient,
                    onClick = { onItemClick(story) },
                    titleColorOverride = if (isDay) items.channelTextColorDay else items.channelTextColorNight,
                    isLastInPage = index == stories.lastIndex,
                    hideStoryImage = hideImages,
                )
            }
        }
    }
}
