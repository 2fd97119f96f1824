/*
 * Renders a fixed-size portrait news card whose layout depends on the shape of its loaded image.
 * HorizontalCardWidget takes the title, excerpt, click target and optional video URL from a
 * NewsItems item, loads the image with Coil, and writes the loaded bitmap's aspect ratio and
 * vibrant colour into remembered state, which recomposes the card. Images of unknown or wide shape
 * sit on top with CardText below, while tall images fill the card with CardText laid over its
 * bottom edge. A share controller is attached to the card's bounds, and while it is capturing the
 * corners are squared and the share button is removed.
 */
package com.velvino.core.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.drawableToBitmap
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.htmlAnnotated
import com.velvino.core.utils.resolveVideoUrl

const val ZERO_INDEX = 0
/**
 * Line limits for the text under landscape media; CardText uses them as its defaults.
 */
private const val CardDescriptionMaxLines = 7
private const val CardTitleMaxLines = 5

// Media whose width/height ratio is at or below this is treated as portrait and fills the whole card.
private const val FullBleedMediaRatio = 0.65f
/**
 * Tighter limits for text overlaid on portrait media, because the media already takes the full
 * card height.
 */
private const val FullBleedTitleMaxLines = 3
private const val FullBleedDescriptionMaxLines = 3
// Height of the transparent -> card-colour fade above the text in portrait mode.
private val FullBleedGradientHeight = 48.dp

/**
 * The card is sized from the screen and not from the modifier, and clicks report the fixed tag
 * "gallery" together with mediaUrl. The default onItemClick does nothing.
 */
@Composable
fun HorizontalCardWidget(
    items: NewsItems,
    modifier: Modifier = Modifier,
    // When true, a card with a video plays it over the image.
    fullBleed: Boolean = false,
    onItemClick: (String, String) -> Unit = {_,_->}
) {
    val context = LocalContext.current

    // Portrait 9:16 (width:height), sized from the screen height.
    val cardHeight = LocalConfiguration.current.screenHeightDp.dp * 0.60f

    // Worked example: screenHeightDp 800 gives a height of 480dp and a width of 480 * 9 / 16 =
    // 270dp.
    val cardWidth = cardHeight * 9f / 16f

    val videoUrl = remember(items) { resolveVideoUrl(items) }
    val hasVideo = videoUrl != null
    // The resolved video URL takes priority. videourl is used only when resolveVideoUrl finds
    // nothing and videourl is non-empty. In every other case storyImage is used.
    val mediaUrl = remember(items) {
        if (hasVideo || items.videourl.isNullOrEmpty()) {
            items.storyImage
        } else {
            items.videourl
        }
    }
    // An empty string becomes null, so CardText skips that line entirely instead of drawing an
    // empty Text.
    val title = remember(items) { items.title?.takeIf { it.isNotEmpty() } }
    // The excerpt falls back to description when it is null or empty.
    val excerpt = remember(items) {
        items.excerpt?.takeIf { it.isNotEmpty() }
            ?: items.description?.takeIf { it.isNotEmpty() }
    }
    val isStory = remember(items) { items.type.equals("story") || items.nodes?.type.equals("story") }
    // Only title and excerpt count here. An item with only a description still shows text through
    // the excerpt fallback, but it gets no fade or overlay.
    val hasText = !TextUtils.isEmpty(items.title) || !TextUtils.isEmpty(items.excerpt)
    val isSpotlight = remember(items) { checkIsSpotlight(items) }

    // Media image natural aspect ratio (W/H), updated from the loaded bitmap.
    val mediaAspectRatio = remember(items) { mutableStateOf<Float?>(null) }
    // 16:9 fallback until the bitmap loads.
    val aspectRatio = mediaAspectRatio.value ?: (16f / 9f)
    // Tall portrait image → media fills the full card, text on the bottom. Otherwise media on top, text below.
    val isPortraitMedia = aspectRatio <= FullBleedMediaRatio

    val shareController = rememberCardShareController()
    CardShareEffect(shareController = shareController, item = items, "card-share")

    // Computed once for this composable instance, because it has no key. The finally block
    // recycles the placeholder bitmap even if the colour extraction throws.
    val fallbackColor = remember {
        val bitmap = context.drawableToBitmap(R.drawable.ic_place_holder)
        try {
            Color(bitmap.getVibrantColor())
        } finally {
            bitmap.recycle()
        }
    }
    // Starts with the placeholder's vibrant colour; overwritten by the loaded image's colour.
    val cardBackgroundColor = remember(items) { mutableStateOf(fallbackColor) }
    val textBackerColor = remember(items) { mutableStateOf(Color(0xFF434343)) }
    // The corner radius drops to zero while capturing. The same radius feeds both the clip and the
    // Card shape, so they stay in step.
    val cardCornerRadius = if (shareController.isCapturing) 0.dp else dimensionResource(R.dimen.round_corner_large)
    val cardModifier = modifier
        .width(cardWidth)
        .height(cardHeight)
        .clip(RoundedCornerShape(cardCornerRadius))
        .captureBounds(shareController)

    Card(
        modifier = cardModifier
            .clickable(
                onClick = remember(mediaUrl, onItemClick) { { onItemClick("gallery", mediaUrl.orEmpty()) } }
            ),
        shape = RoundedCornerShape(cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor.value),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In portrait mode this Box is the whole card, and the text is layered inside it.
            // Otherwise its height follows the image at full width, and CardText comes after it in
            // the Column.
            Box(
                modifier = Modifier.fillMaxWidth()
                    // Portrait media fills the whole card height.
                    .then(if (isPortraitMedia) Modifier.fillMaxHeight() else Modifier),
                contentAlignment = Alignment.Center
            ) {
                // This always loads the image behind the video (or directly shows the image if there is none).
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(if (TextUtils.isEmpty(items.story_image)) items.thumb_image else items.story_image)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    modifier = if (isPortraitMedia) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
                    content = {
                        val state by painter.state.collectAsState()
                        val currentState = state
                        if (currentState is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent()
                            // The bitmap is read on every successful recomposition of this
                            // content.
                            val bitmap = currentState.result.image.toBitmap()
                            // The ratio is written only while the layout is not portrait. The
                            // first load always writes it, because the 16:9 fallback is not
                            // portrait. Once a tall ratio switches the layout, the value stays
                            // fixed.
                            if (!isPortraitMedia) {
                                mediaAspectRatio.value =
                                    bitmap.width.toFloat() / bitmap.height.toFloat()
                            }
                            // Take the card colours from the loaded image.
                            val vibrantColor = Color(bitmap.getVibrantColor())
                            // Changing these states recomposes the card with the image's colour as
                            // the container, fade and text backing.
                            cardBackgroundColor.value = vibrantColor
                            textBackerColor.value = vibrantColor
                        }
                    }
                )
                // The video is drawn only when fullBleed is set. The explicit null check lets
                // videoUrl be used as non-null inside the update lambda.
                if (hasVideo && fullBleed && videoUrl != null) {
                    AndroidView(
                        factory = {
                            PlayerView(it).apply {
                                useController = false
                                // Zoom scaling crops the video to fill the Box. matchParentSize
                                // makes the player cover exactly the area the image occupies.
                                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            }
                        },
                        modifier = Modifier.matchParentSize(),
                        update = { it.player = TabletVideoCarouselManager.borrowPlayer(videoUrl) }
                    )
                }
                // Readability fade over the bottom 30% of the media, ending in the card colour.
                if (hasText && !isPortraitMedia) {
                    // The gradient stops leave the strip transparent for its first 90%, so the
                    // colour fades in only over the last tenth. For example, a 300dp image gives a
                    // 90dp strip that fades over its bottom 9dp.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .background(Brush.verticalGradient(
                                0.9f to Color.Transparent,
                                1.0f to cardBackgroundColor.value
                            ))
                    )
                }
                // The spotlight badge is pinned to the top-left corner of the media.
                // Color.Unspecified keeps the icon's own colours.
                if (isSpotlight) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(10.dp)
                            .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_premium_updated_icon),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen._20sdp)),
                            tint = Color.Unspecified
                        )
                    }
                }
                if (isPortraitMedia && hasText) {
                    // The overlay is anchored to the bottom of the full-height media. A 48dp fade
                    // leads into CardText on a solid card-colour background, so the text never
                    // sits directly on the image.
                    Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(FullBleedGradientHeight)
                                .background(
                                    Brush.verticalGradient(colors = listOf(Color.Transparent, cardBackgroundColor.value))
                                )
                        )
                        CardText(
                            title = title,
                            excerpt = excerpt,
                            modifier = Modifier.background(cardBackgroundColor.value),
                            titleMaxLines = FullBleedTitleMaxLines,
                            descriptionMaxLines = FullBleedDescriptionMaxLines
                        )
                    }
                }
                // The share button is drawn last so it lies above the media and text. It is left
                // out whenever shareController.isCapturing is true, the same state that squares
                // the corners.
                if (!shareController.isCapturing) { CardShareButton(item = items, null, controller = shareController, iconTint = Color.Black, backgroundColor = Color.Transparent) }
            }
            if (!isPortraitMedia) {
                // In landscape, text follows the media box with the default 5-line and 7-line
                // limits.
                CardText(title = title, excerpt = excerpt)
            }
        }
    }
}

// White title + description text, used both over portrait media and below landscape media.
@Composable
fun CardText(
    title: String?,
    excerpt: String?,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = CardTitleMaxLines,
    descriptionMaxLines: Int = CardDescriptionMaxLines
) {
    // Both lines share 8dp of horizontal padding. A null title or excerpt is skipped, so the
    // Column can end up empty.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        title?.let {
            Text(
                text = it.htmlAnnotated(),
                modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                color = Color(0xFFFFFFFF),
                fontSize = dimensionResource(R.dimen._18ssp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_bold)),
                letterSpacing = (-0.03).em,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The excerpt is drawn under the title with a fixed 25sp line height. It is cut off with
        // an ellipsis once it passes descriptionMaxLines.
        excerpt?.let {
            Text(
                text = it.htmlAnnotated(),
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color(0xFFFFFFFF),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.inter)),
                letterSpacing = (-0.01).em,
                lineHeight = 25.sp,
                maxLines = descriptionMaxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
