/*
 * Renders a news widget as a header, one large card for the first sub-item and a horizontal row of
 * smaller cards for the remaining ones. Both card kinds load the story image with Coil, run
 * Palette on the bitmap to take a dark muted colour, and use it for the card background and to
 * choose black or white title text. Taps go back to the caller with the tapped item, and the
 * headphone badge is shown only when rememberShowBeepsAudio approves it. Visibility of the row is
 * reported once through WidgetSwipeTracker each time the row's effect starts.
 */
package com.velvino.core.ui.compose

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.luminance
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.analytics.WidgetSwipeTracker
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.palette.graphics.Palette
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.htmlAnnotated
import com.velvino.core.utils.parseColorOr

/**
 * Lays out the header, the hero card and the optional row. onItemClick is wired to card taps and
 * onSecondaryClick to the headphone badge. viewPurpose and sectionTitle are only passed to the
 * swipe tracker.
 */
@Composable
fun OnePlusSubItemView(
    items: NewsItems,
    color: String? = null,
    onHeaderClick: () -> Unit = {},
    onItemClick: (NewsItems) -> Unit = {},
    onSecondaryClick: (NewsItems) -> Unit = {},
    viewPurpose: String? = null,
    sectionTitle: String? = null
) {
    val headerTitleColor = parseColorOr(color, colorResource(R.color.widget_title_header))
    val subItems = items.sublist ?: emptyList()
    // A null or empty sublist renders nothing at all, not even the header.
    if (subItems.isEmpty()) return
    val heroItem = subItems.first()
    // With exactly one sub-item restItems is empty, and the card row below is skipped.
    val restItems = subItems.drop(1)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.background))
            .padding(top = 6.dp, bottom = 12.dp)
    ) {
        val context = LocalContext.current
        val headerLogo = getWidgetLogo(context, items)
        val hasLogo = !headerLogo.isNullOrEmpty()
        val hasSectionLink = items.sectionlink.isNullOrEmpty().not()
        val logoHeight = resolveWidgetLogoHeight(items.widgetheight)
        // When a logo exists the text title is blanked, so the logo takes the title's place in the
        // header.
        val titleText = if (hasLogo) "" else (items.title ?: "")
        val subtitleText = items.subtitle ?: ""

        // The raw number of each dimension resource is reused as an sp value, so a resource of 20
        // becomes 20.sp.
        val titleFontSize = dimensionResource(R.dimen._20ssp).value.sp
        val subtitleFontSize = dimensionResource(R.dimen._11ssp).value.sp

        // The arrow is shown only for a text header that has a section link. The logo is clickable
        // only when both a logo and a link exist. Without a link, the title gets a remembered
        // no-op lambda, so the same instance is passed on each recomposition.
        WidgetHeader(
            logoUrl = headerLogo,
            logoHeight = logoHeight,
            title = titleText,
            description = subtitleText ?: "",
            titleFontRes = R.font.menu_font_bold,
            descriptionFontRes = R.font.menu_font,
            titleSize = titleFontSize,
            descriptionSize = subtitleFontSize,
            showArrow = !hasLogo && hasSectionLink,
            titleColor = headerTitleColor,
            showShareIcon = false,
            onLogoClick = if (hasLogo && hasSectionLink) onHeaderClick else null,
            onTitleClick = if (hasSectionLink) onHeaderClick else remember { {} },
            onShareClick = remember { {} },
            values = PaddingValues(horizontal = 16.dp)
        )

        // Each lambda captures heroItem, so callers receive the item itself rather than an index.
        HeroCard(heroItem, { onItemClick(heroItem) }, { onSecondaryClick(heroItem) })

        if (restItems.isNotEmpty()) {
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            val startPadding = 12.dp
            val contentEndPadding = 16.dp
            val gap = 12.dp
            // Leaves room so that a part of the third card peeks in
            val smallCardWidth =
                (screenWidth - startPadding - 24.dp) / 2.3f
            // Keyed on items, so a new items value creates a fresh state and the row starts
            // scrolled back to its first card.
            val lazyRowState = remember(items) { LazyListState() }
            val trackingContext = LocalContext.current
            // Restarts whenever the state or items change. Each restart creates a new local
            // reported flag, so one report can be sent per restart.
            LaunchedEffect(lazyRowState, items) {
                var reported = false
                // Emits only when the boolean changes. The value is true once any laid-out item
                // overlaps the viewport, meaning its start lies before the viewport end and its
                // end lies after the viewport start.
                snapshotFlow {
                    lazyRowState.layoutInfo.visibleItemsInfo.any {
                        it.offset < lazyRowState.layoutInfo.viewportEndOffset &&
                                (it.offset + it.size) > lazyRowState.layoutInfo.viewportStartOffset
                    }
                }.collect { visible ->
                    if (visible && !reported) {
                        // The flag is set before the call, so later true emissions in the same run
                        // are ignored. The report always uses position 0 and the first small item.
                        reported = true
                        WidgetSwipeTracker.fireWidgetSwipe(trackingContext, viewPurpose, sectionTitle, items.title, "onePlusArticleList", 0, restItems.firstOrNull())
                    }
                }
            }
            // The content padding scrolls with the items, so the first card starts 12dp in and the
            // last one ends 16dp from the edge. Cards are spaced 12dp apart.
            LazyRow(
                contentPadding = PaddingValues(start = startPadding, end = contentEndPadding),
                horizontalArrangement = Arrangement.spacedBy(gap),
                state = lazyRowState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                content = {
                    items(restItems) { item ->
                        SmallCard(
                            items = item,
                            smallCardWidth = smallCardWidth,
                            onCardClick = { onItemClick(item) },
                            onListenClick = { onSecondaryClick(item) }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Full-width card with a 16:9 image, a fade into the Palette colour, an optional headphone badge,
 * and a title and excerpt below. Tapping the badge calls onListenClick; tapping anywhere else on
 * the card calls onCardClick.
 */
@Composable
fun HeroCard(
    items: NewsItems,
    onCardClick: () -> Unit,
    onListenClick: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Both colours are keyed on the image URL. When the image changes they fall back to
    // transparent and white until Palette returns a colour for the new bitmap.
    var bgColor by remember(items.storyImage) { mutableStateOf(Color.Transparent) }
    var titleColor by remember(items.storyImage) { mutableStateOf(Color.White) }

    // Holds the card's window bounds in pixels. It is rewritten on each layout pass by
    // onGloballyPositioned below.
    var textBounds by remember { mutableStateOf(Rect()) }

    val title = items.title?.takeIf { it.isNotEmpty() }
    val excerpt = items.excerpt
    val hasTextContent = (items.title.isNullOrEmpty().not()) || items.excerpt.isNullOrEmpty().not()
    val showBeepsAudio = rememberShowBeepsAudio(items)
    val controller = rememberCardShareController()
    CardShareEffect(controller, items, "card-share")

    // While the controller reports a capture in progress, the corners become square. Otherwise the
    // radius comes from the round_corner_large dimension.
    val cardCornerRadius =
        if (controller.isCapturing) 0.dp else dimensionResource(R.dimen.round_corner_large).value.dp
    // The order matters. Padding comes before clip, so the 12dp margin stays outside the card.
    // Clip comes before background, so the colour follows the rounded shape. Clickable is last, so
    // the tap area and ripple match the clipped card.
    val shareModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp)
        .clip(RoundedCornerShape(cardCornerRadius))
        .background(bgColor)
        .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // Window bounds are floats; toInt truncates them toward zero, so a left edge of 12.7
            // becomes 12.
            textBounds = Rect(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt()
            )
        }
        .captureBounds(controller)
        .clickable { run { view.setAndUpdateHaptics(); onCardClick() } }

    Column(
        modifier = shareModifier
    ) {
            // Height follows width: a 336dp-wide card gives a 189dp image area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                // Hardware bitmaps cannot be read pixel by pixel, and Palette needs the pixels.
                // That is why allowHardware(false) is set on the request.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(items.storyImage)
                        .allowHardware(false)
                        .build(),
                    contentDescription = title,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.ic_place_holder),
                    error = painterResource(R.drawable.ic_place_holder),
                    onSuccess = { state ->
                        // 💡 Use Palette to get colors
                        Palette.from(state.result.image.toBitmap()).generate { palette ->
                            val bg = palette?.getDarkMutedColor(android.graphics.Color.TRANSPARENT)
                                ?.let { Color(it) }
                                ?: Color.Transparent

                            // Palette calls back asynchronously, and writing to the state triggers
                            // a recomposition. A null palette, or no dark muted swatch, leaves the
                            // card transparent.
                            bgColor = bg
                            // Transparent has luminance 0, so it gives white text. Only a
                            // background brighter than 0.5 switches the title to black.
                            titleColor =  if (bgColor.luminance() > 0.5f) Color.Black else Color.White

                        }
                    })

                // The fade over the bottom 30% of the image is drawn only when there is a title or
                // an excerpt. It runs from transparent to the card colour, blending the image into
                // the text area.
                if (!(items.title.isNullOrEmpty() && items.excerpt.isNullOrEmpty())) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        bgColor
                                    )
                                )
                            )
                    )
                }
                // Top-end badge: a 50% black circle with 8dp of inner padding around the icon.
                if (showBeepsAudio) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .padding(8.dp)
                    ) {
                        // The icon has its own clickable, which takes the tap, so tapping the icon
                        // does not also fire the card's click.
                        Icon(
                            painter = painterResource(R.drawable.headphones),
                            contentDescription = "Listen",
                            modifier = Modifier
                                .size(dimensionResource(R.dimen._16sdp).value.dp)
                                .clickable { run { view.setAndUpdateHaptics(); onListenClick() } },
                            tint = Color.White
                        )
                    }
                }
            }

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)) {
                // title is null for both null and empty strings. excerpt is checked only for null,
                // so an empty excerpt still adds a Text with its padding.
                if (title != null) {
                    Text(
                        text = htmlAnnotated(title),
                        fontFamily = FontFamily(Font(R.font.inter_bold, FontWeight.Bold)),
                        fontSize = dimensionResource(R.dimen._18ssp).value.sp,
                        lineHeight = dimensionResource(R.dimen._24ssp).value.sp,
                        letterSpacing = (-0.03).em,
                        color = titleColor,
                        modifier = Modifier.padding(vertical = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                    )
                }
                if (excerpt != null) {
                    Text(
                        text = htmlAnnotated(excerpt),
                        fontFamily = FontFamily(Font(R.font.inter, FontWeight.Normal)),
                        fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                        lineHeight = 25.sp,
                        letterSpacing = (-0.01).em,
                        color = colorResource(R.color.new_card_home_page_description),
                        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                    )
                }
            }
    }
}

/**
 * Square-image card of the width given by the caller, with the same Palette colouring as HeroCard
 * and the title placed under the image.
 */
@Composable
private fun SmallCard(
    items: NewsItems,
    smallCardWidth: Dp,
    onCardClick: () -> Unit,
    onListenClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The raw value is reused as dp when building the corner shape.
    val round8 = dimensionResource(R.dimen.round_corner_medium)
    val showBeepsAudio = rememberShowBeepsAudio(items)
    // Keyed on the image URL, like the hero card's colours, so a recycled row slot showing a new
    // image resets its colours.
    var bgColor by remember(items.storyImage) { mutableStateOf(Color.Transparent) }
    var titleColor by remember(items.storyImage) { mutableStateOf(Color.White) }

    Column(
        modifier = Modifier
            .width(smallCardWidth)
            .clip(RoundedCornerShape(round8.value.dp))
            .background(bgColor)
            .clickable { run { view.setAndUpdateHaptics(); onCardClick() } }) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(items.storyImage)
                    .allowHardware(false)
                    .build(),
                contentDescription = items.title,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_place_holder),
                error = painterResource(R.drawable.ic_place_holder),
                onSuccess = { state ->
                    // 💡 Use Palette to get colors
                    Palette.from(state.result.image.toBitmap()).generate { palette ->
                        val bg = palette?.getDarkMutedColor(android.graphics.Color.TRANSPARENT)
                            ?.let { Color(it) }
                            ?: Color.Transparent

                        bgColor = bg
                        titleColor =  if (bgColor.luminance() > 0.5f) Color.Black else Color.White

                    }
                })

            // Unlike the hero card, this fade is always drawn. It goes from a fully transparent
            // copy of bgColor to bgColor, so the colour is constant and only the alpha changes.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                bgColor.copy(alpha = 0f),
                                bgColor
                            )
                        )
                    )
            )
            // Smaller badge than the hero card: 8dp outer padding and 6dp inner padding.
            if (showBeepsAudio) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(6.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.headphones),
                        contentDescription = "Listen",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen._16sdp).value.dp)
                            .clickable { run { view.setAndUpdateHaptics(); onListenClick() } },
                        tint = Color.White
                    )
                }
            }
        }
        // Empty or null titles are skipped entirely.
        items.title?.takeIf { it.isNotEmpty() }?.let {
            // minLines and maxLines are both 4, so every card with a title reserves four lines and
            // cards in the row stay the same height. The line height is the
            // title_subtitle_line_spacing value plus 16; for example, 4 gives 20.sp.
            Text(
                text = htmlAnnotated(it),
                fontSize = 14.sp,
                lineHeight = (dimensionResource(R.dimen.title_subtitle_line_spacing).value + 16f).sp,
                fontFamily = FontFamily(Font(R.font.headline_font, FontWeight.SemiBold)),
                color = titleColor,
                modifier = Modifier
                    .graphicsLayer { clip = false }
                    .padding(8.dp),
                maxLines = 4,
                minLines = 4,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Computed once per items value and cached by remember. Changes to the config while the same items
 * value stays in place are not picked up until items changes.
 */
@Composable
private fun rememberShowBeepsAudio(items: NewsItems): Boolean {
    return remember(items) {
        // On a nullable receiver, equals against a non-null "story" gives false when nodes or its
        // type is null.
        val isStory = items.type == "story" || items.nodes?.type.equals("story")
        val customConfig = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
        // The feature is on only when the audiostory status equals "1", ignoring case. A missing
        // config or status counts as off.
        val featureEnabled = customConfig?.status?.equals("1", ignoreCase = true) == true
        // The id must parse as an Int. Ids such as "abc", or numbers beyond the Int range, hide
        // the badge.
        val hasStoryId = items.id?.toIntOrNull() != null
        // Builds a normalised block list. For example, " Video, LIVE ," becomes ["video", "live"];
        // blank entries are dropped and a missing setting gives an empty list.
        val unsupportedTypes: List<String> = customConfig?.unsupportedAudioBeeps
            ?.split(",")
            ?.map { it.trim().lowercase(java.util.Locale.ROOT) }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
        val rawTemplate = items.template?.trim()?.lowercase(java.util.Locale.ROOT)
        val rawIType = items.iType?.trim()?.lowercase(java.util.Locale.ROOT)
        // && binds tighter than ||, so either a non-empty template or a non-empty iType on the
        // list blocks audio. For example, template " Video " is normalised to "video" and matches
        // the list above.
        val isUnsupportedType =
            rawTemplate?.isNotEmpty() == true && unsupportedTypes.contains(rawTemplate) ||
                rawIType?.isNotEmpty() == true && unsupportedTypes.contains(rawIType)
        // All four checks must pass: a story type, the feature switched on, a numeric id, and no
        // blocked template or iType.
        isStory && featureEnabled && hasStoryId && !isUnsupportedType
    }
}
