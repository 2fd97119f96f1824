/*
 * Shows a widget's events as a paging carousel of cards, after dropping events that have expired.
 * EventsCardWidget filters the sublist and draws a header, then hands the remaining events to
 * EventsPager. EventsPager builds a pager with a very large number of virtual pages and maps each
 * page to an event by modulo. Each EventCardItem works out its status and date label with the date
 * helpers at the end of the file. One VideoStackViewModel per widget id is shared by all cards,
 * and only the current card attaches its player. Each time a page settles, that event's link and
 * screen metrics are passed to PAasConfigHelper.
 */
package com.velvino.core.ui.compose.events

import android.app.Activity
import android.text.TextUtils
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R
import com.velvino.core.ads.PAasConfigHelper
import com.velvino.core.config.model.NewsItems
import com.velvino.core.constants.Constants
import com.velvino.core.constants.FragmentType
import com.velvino.core.ui.compose.DiscoveryImageLoader
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.utils.getCurrentGAScreenName
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.htmlAnnotated
import com.velvino.core.utils.panelColorFromVibrant
import com.velvino.core.utils.parseColorOr
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import unnamed.EventStatus
import unnamed.ImageColorCallback

private const val EVENT_CARD_ASPECT_RATIO = 0.75f
private const val GLASS_PILL_AVG_TINT_ALPHA = 0.23f
/**
 * Share of the pager width used as start content padding: a 400dp-wide pager gets 40dp on the
 * left.
 */
private const val LEFT_PEEK_FRACTION = 0.1f
private const val LIGHT_BACKGROUND_LUMINANCE_THRESHOLD = 0.179f
private const val PILL_SAMPLE_COLS = 8
private const val PILL_SAMPLE_HEIGHT_FRACTION = 0.12f
private const val PILL_SAMPLE_ROWS = 4
private const val PILL_SAMPLE_WIDTH_FRACTION = 0.35f
/**
 * Share of the pager width used as end padding: 60dp of a 400dp pager. That leaves a 300dp page
 * slot, and the next card shows a little more than the previous one.
 */
private const val RIGHT_PEEK_FRACTION = 0.15f
/**
 * Share of its page slot that each card fills: in a 300dp slot the card is 255dp wide.
 */
private const val SIDE_SCALE = 0.85f

const val DEFAULT_INDEX = 0

private val EVENT_DOT_ACTIVE_COLOR = Color(0xFFACACAC)
private val EVENT_DOT_INACTIVE_COLOR = Color(0xFFD9D9D9)
/**
 * The active dot is stretched to 16dp. Inactive dots stay 5dp by 5dp and are clipped to circles.
 */
private val EVENT_DOT_WIDTH = 16.dp
private val EVENT_DOT_HEIGHT = 5.dp
private val EVENT_DOT_GAP = 4.dp
private val GLASS_PILL_BORDER_WIDTH = 0.5.dp
/**
 * Used twice: as the pager's pageSpacing, and split in half as horizontal padding on each side of
 * a card.
 */
private val EVENT_CARD_GAP = 1.dp

@Composable
fun EventsCardWidget(
    items: NewsItems?,
    position: Int,
    widgetType: Int,
    fragmentTag: String,
    navigationTitle: String,
    widgetLogoClickAction: (() -> Unit) = {},
    carouselCardClickAction: ((NewsItems) -> Unit) = {},
    carouselMenuItemClickAction: ((NewsItems) -> Unit) = {}
) {
    val context = LocalContext.current
    // The widget's configured text colour is read, with the header colour resource passed to
    // parseColorOr as the fallback.
    val textColor = items.getTextColorForWidget(context).parseColorOr(
        androidx.compose.ui.res.colorResource(R.color.widget_title_header)
    )
    val rawList = items?.sublist ?: emptyList()
    // This is remembered by rawList, so the clock is read and the filter runs only when the list
    // changes. An event that expires while it is on screen stays until new data arrives. now and
    // today are taken once, so every item is compared against the same instant.
    val eventsList = remember(rawList) {
        val now = java.time.LocalDateTime.now()
        val today = now.toLocalDate()
        rawList.filterNotNull().filter { it.isNotEnded(now, today) }
    }
    // Nothing is drawn when the config is null or every event is filtered out. This check comes
    // after the remember call, so that call always runs.
    if (items == null || eventsList.isEmpty()) return

    Column(modifier = Modifier.fillMaxWidth()) {
        val logo = getWidgetLogo(context, items)
        val hasLogo = TextUtils.isEmpty(logo).not()
        val hasSectionLink = TextUtils.isEmpty(items.sectionlink).not()
        val logoHeight = resolveWidgetLogoHeight(items.widgetheight)
        // When a logo URL is present the title text is left empty, so the header shows the logo
        // instead of the title.
        val titleText = if (hasLogo) "" else items.title.orEmpty()
        val subtitle = items.subtitle.orEmpty()

        // The header links somewhere only when sectionlink is set. The arrow appears only for a
        // text title that has a link, and logo clicks are null unless both a logo and a link
        // exist.
        WidgetHeader(
            logoUrl = logo,
            logoHeight = logoHeight,
            title = titleText,
            description = subtitle,
            titleFontRes = com.velvino.core.R.font.menu_font_bold,
            descriptionFontRes = com.velvino.core.R.font.menu_font,
            titleSize = dimensionResource(com.velvino.core.R.dimen._20ssp).value.sp,
            descriptionSize = dimensionResource(com.velvino.core.R.dimen._11ssp).value.sp,
            showArrow = !hasLogo && hasSectionLink,
            titleColor = textColor,
            showShareIcon = false,
            values = PaddingValues(
                horizontal = dimensionResource(com.velvino.core.R.dimen._12sdp),
            ),
            onShareClick = {},
            onTitleClick = if (hasSectionLink) widgetLogoClickAction else { {} },
            onLogoClick = if (hasLogo && hasSectionLink) widgetLogoClickAction else null
        )

        Spacer(modifier = Modifier.height(2.dp))

        // ── Pager (cards fill width, peek via contentPadding) ─────────────────
        EventsPager(
            widgetItems = items,
            eventsList = eventsList,
            carouselCardClickAction = carouselCardClickAction,
            carouselMenuItemClickAction = carouselMenuItemClickAction,
            fragmentTag = fragmentTag,
            navigationTitle = navigationTitle
        )
    }
}

@Composable
private fun ChannelChip(label: String) {
    Text(
        text = label,
        modifier = Modifier
            .glassPill()
            .padding(
                horizontal = dimensionResource(com.velvino.core.R.dimen._6sdp),
                vertical = dimensionResource(com.velvino.core.R.dimen._1sdp)
            ),
        color = Color.White.copy(alpha = 0.9f),
        fontSize = dimensionResource(R.dimen._8ssp).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            Font(com.velvino.core.R.font.headline_font_medium),
        ),
        maxLines = 1
    )
}


@Composable
private fun ChannelChips(channels: List<String>, modifier: Modifier) {
    val chipGap = dimensionResource(com.velvino.core.R.dimen._8sdp)
    val iconHorizontalPadding = dimensionResource(com.velvino.core.R.dimen._12sdp)
    // Up to two chips are centred in a fixed row. Three or more chips go in a scrollable row that
    // starts at the left edge.
    val isScrollable = channels.size > 2
    if (!isScrollable) {
        // Few chips: centred, no scrolling
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = iconHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(chipGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            channels.forEach { ChannelChip(it) }
        }
    } else {
        val scrollState = rememberScrollState()
        // Here the padding comes after horizontalScroll, so it sits inside the scrolled content
        // and the first and last chips keep their inset.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(horizontal = iconHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(chipGap),
            verticalAlignment = Alignment.Top
        ) {
            channels.forEach { ChannelChip(it) }
        }
    }
}

@Composable
fun EventCardItem(
    event: NewsItems,
    widgetItems: NewsItems,
    isCurrent: Boolean,
    sharedVideoStackViewModel: VideoStackViewModel,
    carouselCardClickAction: () -> Unit,
    carouselMenuItemClickAction: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Keyed by event.id, so a page slot that now shows a different event starts again from the
    // fallback panel colour. Both states are later given to ImageColorCallback when the image
    // loads.
    val animatedPanelColor = remember(event.id) {
        val fallbackPanelColor: Int = panelColorFromVibrant(null)
        mutableStateOf(Color(fallbackPanelColor))
    }
    val isLightBackground = remember(event.id) { mutableStateOf(false) }

    // Channel names are trimmed, and null, empty or whitespace-only entries are dropped: [" A ",
    // null, " "] becomes ["A"].
    val channels = remember(event.channels) {
        event.channels
            ?.mapNotNull { it?.trim().takeIf { s -> !s.isNullOrEmpty() } }
            .orEmpty()
    }
    // The short start date and the trimmed start time are joined with ", ". A start time of "7:00
    // PM" adds ", 7:00 PM" after the short date. With neither value present this is null.
    val dateTimeRaw = remember(event.start_date, event.start_time) {
        listOfNotNull(
            event.start_date?.let { formatShortDate(it) },
            event.start_time?.trim().takeIf { !it.isNullOrEmpty() }
        ).joinToString(", ").takeIf { it.isNotEmpty() }
    }
    // A blank or missing URL becomes "", which keeps the video player out of this card.
    val videourl = event.videourl?.trim().takeIf {
        !it.isNullOrEmpty()
    } ?: ""
    // Status is remembered by the four date and time fields, so it is checked against the clock
    // only when they change. A card on screen does not move from UPCOMING to LIVE on its own.
    val status = remember(event.start_date, event.start_time, event.end_date, event.end_time) {
        event.eventStatus()
    }
    // A range label is made only when both dates parse and the end date is strictly after the
    // start. A one-day event, or a date that does not parse, gives null.
    val dateTimeFormatted = remember(event.start_date, event.end_date) {
        val start = event.start_date?.let { d -> parseEventDate(d) }
        val end = event.end_date?.let { d -> parseEventDate(d) }
        if (start != null && end != null && end.isAfter(start))
            "${start.format(EVENT_SHORT_DATE_FORMATTER)} - ${end.format(EVENT_SHORT_DATE_FORMATTER)}"
        else null
    }
    val formattedDate = remember(
        event.start_date
    ) { event.start_date?.let { formatShortDate(it) } }
    // A date range wins if there is one. Otherwise a LIVE event shows only its short start date;
    // LIVE needs a parsed start date, so this is not null. Every other status shows dateTimeRaw
    // inside the event_time_onwards string.
    val dateTimeString = dateTimeFormatted ?: when (status) {
        EventStatus.LIVE -> formattedDate
        else -> dateTimeRaw?.let {
            stringResource(com.velvino.core.R.string.event_time_onwards, it)
        }
    }
    // ── Card arrangement ──────────────────────────────────────────────────────
    // BACKGROUND : image (or playing video) with a bottom gradient
    // TOP        : [LIVE/COMING UP] pill, end-aligned
    // BOTTOM     : [Channel1] [Channel2] · slug chip · date row
    Box(
        modifier = modifier
            .padding(
                horizontal = EVENT_CARD_GAP / 2,
            )
            .clip(RoundedCornerShape(dimensionResource(com.velvino.core.R.dimen._20sdp)))
            .background(Color.Gray.copy(alpha = 0.3f))
            .clickable { carouselCardClickAction() }
    ) {


        // story_image is used first, and imageUrl is used when story_image is null or empty.
        val rawImageUrl = event.story_image.orEmpty()

        // allowHardware(false) keeps the decoded bitmap in memory whose pixels can be read, which
        // a hardware bitmap does not allow.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(if (rawImageUrl.isNotEmpty()) rawImageUrl else event.imageUrl)
                .allowHardware(false)
                .build(),
            contentDescription = event.title.orEmpty(),
            imageLoader = DiscoveryImageLoader.get(context),
            onSuccess = ImageColorCallback(
                animatedPanelColor.let { it as MutableState<Any?> },
                isLightBackground.let { it as MutableState<Any?> },
                6
            ),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )



        // ── Playing video ─────────────────────────────────────────────────────
        if (isCurrent && videourl.isNotEmpty()) {
            // Only the current card with a video reaches this block. Playback starts when the card
            // becomes current, or when its URL changes.
            LaunchedEffect(videourl) {
                sharedVideoStackViewModel.startPlayback(url = videourl)
            }
            // This runs when the card stops being current or leaves the screen. Progress is saved
            // first, then the shared player is paused, so the next startPlayback finds it idle.
            DisposableEffect(videourl) {
                onDispose {
                    sharedVideoStackViewModel.saveCurrentProgress()
                    sharedVideoStackViewModel.exoPlayer.pause()
                }
            }
            // update binds the shared player to this view. onRelease unbinds it, so a discarded
            // view does not keep the player. The view draws over the image and under the gradient.
            AndroidView(
                factory = { ctx -> PlayerView(ctx) },
                modifier = Modifier.fillMaxSize(),
                onRelease = { playerView -> playerView.player = null },
                update = { playerView -> playerView.player = sharedVideoStackViewModel.exoPlayer }
            )
        }

        // ── Bottom gradient ───────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to Color.Black.copy(alpha = 0.7f)
                    )
                )
        )

        // ── Column: status TOP · chips and date BOTTOM ───────────────────────
        Column(modifier = Modifier.fillMaxSize()) {

            // ── TOP: LIVE / COMING UP pill (end-aligned) ─────────────────────
            if (status != EventStatus.ENDED) {
                // ENDED gets no pill. The list filter compares end_date by day, so an event whose
                // end_time passed earlier today is still listed, shown with ENDED status and no
                // pill.
                val label = stringResource(
                    if (status == EventStatus.LIVE) com.velvino.core.R.string.live else com.velvino.core.R.string.coming_up
                )
                // The label is black on a light image and white on a dark one. isLightBackground
                // changes only after the image callback updates it.
                val labelColor =
                    if (isLightBackground.value) Color.Black else Color.White
                Text(
                    text = label,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(
                            top = dimensionResource(com.velvino.core.R.dimen._8sdp),
                            end = dimensionResource(com.velvino.core.R.dimen._8sdp)
                        )
                        .glassPill()
                        .padding(
                            horizontal = dimensionResource(com.velvino.core.R.dimen._8sdp),
                            vertical = dimensionResource(com.velvino.core.R.dimen._4sdp)
                        ),
                    color = labelColor,
                    fontSize = dimensionResource(com.velvino.core.R.dimen._8ssp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(
                        Font(com.velvino.core.R.font.headline_font_semibold),
                    ),
                    maxLines = 1,
                    style = TextStyle(fontSynthesis = FontSynthesis.None)
                )
            }

            // MIDDLE: fills remaining vertical space
            Spacer(modifier = Modifier.weight(1f))

            // BOTTOM: channel chips, then slug chip (shown above date when present)
            if (channels.isNotEmpty()) {
                ChannelChips(
                    channels,
                    modifier = Modifier.padding(bottom = dimensionResource(com.velvino.core.R.dimen._8sdp))
                )
            }

            // A slugtext that is only whitespace passes this check, but slugLabel turns it into
            // "", so the chip is drawn with no text.
            if (!event.slugtext.isNullOrEmpty()) {
                val slugLabel = event.slugtext?.takeIf { it.isNotBlank() } ?: ""
                Text(
                    text = slugLabel,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(CircleShape)
                        .background(androidx.compose.ui.res.colorResource(R.color.background))
                        .clickable { carouselMenuItemClickAction() }
                        .padding(
                            horizontal = dimensionResource(com.velvino.core.R.dimen._6sdp),
                            vertical = dimensionResource(com.velvino.core.R.dimen._3sdp)
                        ),
                    fontFamily = FontFamily(
                        Font(com.velvino.core.R.font.headline_font_medium)
                    ),
                    color = androidx.compose.ui.res.colorResource(R.color.widget_title_header),
                    fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            }
            // ── Date row ─────────────────────────────────────────────
            Spacer(modifier = Modifier.height(dimensionResource(com.velvino.core.R.dimen._4sdp)))
            // The date row's background follows animatedPanelColor, so it changes from the
            // fallback to the image-based colour once the image has loaded.
            if (dateTimeString != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(animatedPanelColor.value)
                        .padding(
                            vertical = dimensionResource(com.velvino.core.R.dimen._6sdp),
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = dateTimeString.htmlAnnotated(),
                        fontFamily = FontFamily(
                            Font(com.velvino.core.R.font.headline_font_semibold),
                        ),
                        color = Color.White,
                        fontSize = dimensionResource(com.velvino.core.R.dimen._10ssp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

            }
        }
    }
}

@Composable
private fun EventsDotIndicator(
    count: Int,
    currentIndex: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier.height(EVENT_DOT_HEIGHT),
        horizontalArrangement = Arrangement.spacedBy(EVENT_DOT_GAP, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot animates its width and colour separately. Moving from index 1 to 2 shrinks dot
        // 1 to a 5dp circle while dot 2 widens to 16dp.
        repeat(count) { index ->
            val isActive = index == currentIndex
            val dotWidth by animateDpAsState(
                targetValue = if (isActive) EVENT_DOT_WIDTH else EVENT_DOT_HEIGHT,
                label = "eventsDotWidth"
            )
            val dotColor by animateColorAsState(
                targetValue = if (isActive) EVENT_DOT_ACTIVE_COLOR else EVENT_DOT_INACTIVE_COLOR,
                label = "eventsDotColor"
            )
            Box(
                modifier = Modifier
                    .size(width = dotWidth, height = EVENT_DOT_HEIGHT)
                    .clip(CircleShape)
                    .background(dotColor)
            )
        }
    }
}

// region Horizontal Pager
@Composable
private fun EventsPager(
    widgetItems: NewsItems,
    eventsList: List<NewsItems>,
    carouselCardClickAction: (NewsItems) -> Unit,
    carouselMenuItemClickAction: (NewsItems) -> Unit,
    fragmentTag: String,
    navigationTitle: String
) {
    // With one event the pager has a single real page and no dot indicator. With two or more it
    // loops.
    val enableInfiniteLoop = eventsList.size > 1
    // Start near the middle of the virtual page range, on a page that maps to the first event
    val initialPage = remember(eventsList.size) {
        // The page is rounded down to a multiple of the event count. With 4 events, 1073741823
        // minus 3 gives 1073741820, which is index 0 and leaves about a billion pages in each
        // direction.
        if (enableInfiniteLoop) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % eventsList.size else 0
    }

    // Pager state is recreated whenever the widget items change. The ViewModel key follows the
    // widget id, so the same widget keeps reusing one ViewModel and its player.
    val (pagerState, pagerEvictionScope) = key(widgetItems) {
        rememberPagerState(
            initialPage = initialPage,
            pageCount = { if (enableInfiniteLoop) Int.MAX_VALUE else eventsList.size }
        ) to remember { "events_pager_${widgetItems.id}" }
    }
    // A ViewModel is cached by key inside the current ViewModelStoreOwner. Widgets with different
    // ids get separate players, while two widgets with the same id would share one.
    val sharedVideoStackViewModel = viewModel<VideoStackViewModel>(
        key = pagerEvictionScope,
    )
    val context = LocalContext.current

    // The collector restarts when the pager state or widget items change. snapshotFlow emits the
    // current settled page at once, so the first card is reported without any swipe.
    LaunchedEffect(pagerState, widgetItems) {
        snapshotFlow { pagerState.settledPage }.collect { realIndex ->
            if (eventsList.isNotEmpty()) {
                // The virtual page is mapped to an event index: page 1073741825 with 4 events is
                // index 1.
                val safeIndex = realIndex % eventsList.size
                val resolvedEventUrl = resolveEventDetailUrl(eventsList[safeIndex])
                // Nothing is reported for an event with neither applink nor link, or when the
                // context is not an Activity.
                if (resolvedEventUrl.isNotEmpty() && context is Activity) {
                    val parentSectionlink = widgetItems.sectionlink.orEmpty()
                    // The section id and the screen name both come from getCurrentGAScreenName,
                    // called with the parent widget's sectionlink.
                    val sectionId = context.getCurrentGAScreenName(parentSectionlink)
                    val screenName = context.getCurrentGAScreenName(parentSectionlink)
                    val metricsData: HashMap<String, String?> = hashMapOf(
                        Pair(Constants.SCREEN_NAME, fragmentTag),
                        Pair(Constants.NAVIGATION_TITLE, navigationTitle),
                        Pair(Constants.PAGE_TYPE, Constants.PAGE_TYPE_NATIVE),
                    )
                    // This is called again on every settle, including a settle back on the same
                    // event after looping, so the latest settled card's values replace earlier
                    // ones.
                    PAasConfigHelper.setAASLocalParameters(
                        FragmentType.WIDGET_FRAGMENT.name,
                        resolvedEventUrl,
                        sectionId ?: "",
                        context.javaClass.simpleName,
                        screenName,
                        metricsData
                    )
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {

        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Recomputed only when the measured width changes, for example on rotation.
            val contentPaddingHorizontal = remember(maxWidth) {
                // Right peek is slightly wider than the left to show a preview of the next card.
                val leftPadding = maxWidth * (LEFT_PEEK_FRACTION)
                val rightPadding = maxWidth * (RIGHT_PEEK_FRACTION)
                PaddingValues(start = leftPadding, end = rightPadding)
            }

            // Keys mix the widget id with the virtual page. The same event at two different
            // virtual pages gets two separate keys.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPaddingHorizontal,
                pageSpacing = EVENT_CARD_GAP,
                key = { page -> "${widgetItems.id}_$page" },
                userScrollEnabled = true
            ) { page ->
                val realIndex = page % eventsList.size
                val card = eventsList[realIndex]
                // currentPage changes partway through a drag, before the pager settles. Video
                // playback therefore moves to the next card before the reporting effect above
                // runs.
                val isCurrent = pagerState.currentPage == page

                EventCardItem(
                    event = card,
                    widgetItems = widgetItems,
                    isCurrent = isCurrent,
                    sharedVideoStackViewModel = sharedVideoStackViewModel,
                    carouselCardClickAction = { carouselCardClickAction(card) },
                    carouselMenuItemClickAction = { carouselMenuItemClickAction(card) },

                    modifier = Modifier.fillMaxWidth(SIDE_SCALE)
                )
            }
        }
        if (enableInfiniteLoop) {
            Spacer(modifier = Modifier.height(dimensionResource(com.velvino.core.R.dimen._10sdp)))
            // The modulo keeps the active dot between 0 and count minus 1, even though currentPage
            // is around a billion.
            EventsDotIndicator(
                count = eventsList.size,
                currentIndex = pagerState.currentPage % eventsList.size,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}


/**
 * Only the English long form is accepted: full month name, day, comma, four-digit year. Blank
 * input or any other layout returns null.
 */
internal fun parseEventDate(dateStr: String): LocalDate? {
    return dateStr.trim().takeIf { it.isNotEmpty() }?.let {
        runCatching { LocalDate.parse(it, EVENT_DATE_FORMATTER) }.getOrNull()
    }
}

/**
 * Only a 12-hour time with an AM/PM marker is accepted, in any letter case: "7:05 pm" parses,
 * "19:05" returns null.
 */
internal fun parseEventTime(timeStr: String): java.time.LocalTime? {
    return timeStr.trim().takeIf { it.isNotEmpty() }?.let {
        runCatching { java.time.LocalTime.parse(it, EVENT_TIME_FORMATTER) }.getOrNull()
    }
}

/**
 * A date that parses is shortened to month abbreviation and day. A non-empty string that does not
 * parse is returned trimmed but otherwise as is, and blank input gives null.
 */
internal fun formatShortDate(dateStr: String): String? {
    return dateStr.trim().takeIf { it.isNotEmpty() }?.let {
        val date = runCatching { LocalDate.parse(it, EVENT_DATE_FORMATTER) }.getOrNull()
        date?.format(EVENT_SHORT_DATE_FORMATTER) ?: it
    }
}

// ─── Event filtering helpers ─────────────────────────────────────────────────
private fun NewsItems.isNotEnded(now: java.time.LocalDateTime, today: LocalDate): Boolean {
    // 1. Prioritize kill_on if present (absolute end/expiry)
    val killOnStr = kill_on?.trim()?.takeIf { it.isNotEmpty() }
    // A full timestamp is tried first, then a date alone. A date-only kill_on means midnight, so
    // the event is already hidden for that whole day.
    val expiryDateTime = if (killOnStr != null) {
        // Support both full timestamp and date-only strings for kill_on
        runCatching { java.time.LocalDateTime.parse(killOnStr, KILL_ON_DATE_TIME_FORMATTER) }
            .getOrNull()
            ?: parseEventDate(killOnStr)?.atStartOfDay()
    } else null

    // A kill_on that parses decides the result on its own. One that does not parse is ignored, and
    // end_date is used instead.
    if (expiryDateTime != null) {
        return now.isBefore(expiryDateTime)
    }

    // 2. Fallback to standard end_date logic
    val parsedEnd = end_date?.let { parseEventDate(it) }
    // A missing or unparseable end_date keeps the event. The end date itself still counts, so the
    // event is dropped only from the next day.
    return parsedEnd == null || !today.isAfter(parsedEnd)
}

private fun NewsItems.eventStatus(): EventStatus {
    val now = java.time.LocalDateTime.now()
    val startDate = start_date?.let { parseEventDate(it) }
    // A missing or unparseable start time means midnight, so a dated event counts as started from
    // the beginning of its start day.
    val startTime = start_time?.let { parseEventTime(it) } ?: java.time.LocalTime.MIDNIGHT
    val startDateTime = startDate?.atTime(startTime)

    if (startDateTime != null && now.isBefore(startDateTime)) return EventStatus.UPCOMING

    // The end falls back to the start date, and the end time to the last instant of that day. An
    // event with only a start date is LIVE for that whole day.
    val endDate = end_date?.let { parseEventDate(it) } ?: startDate
    val endTime = end_time?.let { parseEventTime(it) } ?: java.time.LocalTime.MAX
    val endDateTime = endDate?.atTime(endTime)

    // An event with no parseable start is never LIVE. It is UPCOMING unless an explicit end_date
    // has already passed.
    return when {
        endDateTime != null && now.isAfter(endDateTime) -> EventStatus.ENDED
        startDateTime != null -> EventStatus.LIVE
        else -> EventStatus.UPCOMING
    }
}

/** Two-stop vertical glass gradient: bright top edge → slightly dimmer bottom. */
fun Modifier.glassPill(): Modifier {
    // A 50 percent corner radius rounds both ends fully, whatever the pill's size.
    val shape = RoundedCornerShape(50)
    val fillBrush = Brush.verticalGradient(
        listOf(
            Color.White.copy(alpha = .32f),
            Color.White.copy(alpha = .14f),
        )
    )
    val strokeBrush = Brush.verticalGradient(
        listOf(
            Color.White.copy(alpha = .55f),
            Color.White.copy(alpha = .15f),
        )
    )
    // Clipping first keeps the fill inside the rounded shape. Callers add their text padding after
    // this modifier, so the padding falls inside the pill.
    return this
        .clip(shape)
        .background(fillBrush)
        .border(width = GLASS_PILL_BORDER_WIDTH, brush = strokeBrush, shape = shape)
}

// ─── Private helpers ─────────────────────────────────────────────────────────

private val EVENT_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
    .parseCaseInsensitive()
    .appendPattern("h:mm a")
    .toFormatter(Locale.ENGLISH)

/**
 * Short form for card labels: month abbreviation and day, no year.
 */
private val EVENT_SHORT_DATE_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH)
/**
 * The English long form that start_date, end_date and a date-only kill_on must follow.
 */
private val EVENT_DATE_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH)

/**
 * Same as the long date form with a 24-hour time added, used only for kill_on.
 */
private val KILL_ON_DATE_TIME_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM d, yyyy H:mm", Locale.ENGLISH)

/**
 * The page an event card opens: its app link, else its web link.
 */
private fun resolveEventDetailUrl(event: NewsItems): String =
    event.applink?.takeIf { it.isNotEmpty() } ?: event.link.orEmpty()
