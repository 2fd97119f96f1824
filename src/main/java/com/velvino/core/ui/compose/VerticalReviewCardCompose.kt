/*
 * Renders a tappable review card in Compose: a cropped cover image fills the card, and once it
 * loads, Palette pulls its dominant swatch. That colour becomes the card background and the end
 * colour of a short fade. It also decides between black and white text. A bottom-aligned block
 * over that colour holds the HTML-parsed title and an optional star row. One share controller is
 * passed to CardShareEffect, captureBounds and CardShareButton, and while it reports capturing,
 * the corners are squared and the share button is left out. Height comes either from a fixed
 * aspect ratio or from the parent.
 */
package com.velvino.core.ui.compose

import android.view.SoundEffectConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems

/**
 * Width divided by height, as the aspectRatio modifier reads it: a card 300dp wide becomes 400dp
 * tall.
 */
const val VerticalReviewCardAspectRatio = 0.75f
const val VerticalReviewCardTitleLines = 3
const val VerticalReviewCardTitleLinesHorizontal = 4

/**
 * Applied only when no capture is running; capturing clips with a 0dp radius instead.
 */
private val VerticalReviewCardCornerRadius: Dp = 15.dp
/**
 * Height of the fade strip that sits directly above the solid text block.
 */
private val VerticalReviewCardGradientHeight: Dp = 48.dp

/**
 * Shared vertical full-bleed gradient card.
 *
 * Layout:
 *   [image  ]
 *   [gradient blend → dominant color]
 *   [title  ]
 *   [rating ]
 *
 * @param maxTitleLines   defaults to [VerticalReviewCardTitleLines]
 */
@Composable
fun VerticalReviewCard(
    items: NewsItems,
    rating: Float,
    category: String,
    section: String?,
    position: Int,
    onCardClick: () -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    // Pass null to fill the parent's height; default uses aspectRatio
    aspectRatio: Float? = VerticalReviewCardAspectRatio,
    maxTitleLines: Int = VerticalReviewCardTitleLines,
) {
    // The host View, used here only to play the click sound.
    val impl = LocalView.current
    // Remembered without keys, so the FontFamily is built once while this card stays in
    // composition.
    val textFont = remember {
        FontFamily(Font(R.font.inter_bold, FontWeight.Bold))
    }
    // Keyed on both image fields, so a new image resets the colour to black until its palette
    // arrives. Black also remains when loading fails or Palette finds no dominant swatch.
    var dominantColor by remember(items.port_image, items.storyImage) { mutableStateOf(Color.Black) }
    // Recomputed on every recomposition from the state above. Black has luminance 0, which gives
    // white text, while a pale swatch above 0.5 gives black text.
    val contentColor = if (ColorUtils.calculateLuminance(dominantColor.toArgb()) > 0.5) Color.Black else Color.White

    // Share-as-image support
    val captureController = rememberCardShareController()
    CardShareEffect(captureController, items, "card-share")

    // clip comes before background, so the dominant colour is cut to the rounded corners. Because
    // clickable follows clip, the touch area and its indication share that shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier.fillMaxHeight())
            .clip(RoundedCornerShape(if (captureController.isCapturing) 0.dp else VerticalReviewCardCornerRadius))
            .background(dominantColor)
            .captureBounds(captureController)
            .clickable {
                // The click sound is played before the caller's handler runs.
                impl.playSoundEffect(SoundEffectConstants.CLICK)
                onCardClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Prefers port_image and falls back to storyImage only when port_image is null or blank.
        // Hardware bitmaps are disabled so that toBitmap in onSuccess yields pixels Palette can
        // read.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(if (items.port_image.isNullOrBlank()) items.storyImage else items.port_image)
                .allowHardware(false)
                .build(),
            contentDescription = items.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter,
            placeholder = painterResource(R.drawable.placeholder_image),
            error = painterResource(R.drawable.placeholder_image),
            onSuccess = { success ->
                // Tint the card with the image's dominant color
                val bitmap = success.result.image.toBitmap()
                Palette.from(bitmap).generate().dominantSwatch?.let { dominantColor = Color(it.rgb) }
            }
        )

        // Share button, hidden while capturing
        if (!captureController.isCapturing) {
            // Drawn at the Box's TopStart alignment over the image, on a half-transparent black
            // background with an invisible border.
            CardShareButton(
                items,
                null,
                controller = captureController,
                backgroundColor = Color.Black.copy(alpha = 0.5f),
                borderColor = Color.Transparent
            )
        }

        // Bottom-aligned column: gradient fade + text block
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gradient revealing dominantColor from image:
            // starts transparent (shows image at top) → ends solid (matches text bg below)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(VerticalReviewCardGradientHeight)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                dominantColor
                            )
                        )
                    )
            )

            // Solid bg + text — no alpha, matches dominantColor at gradient end exactly
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dominantColor)
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes empty, which skips the Text entirely. The star row then
                // becomes the first child of the padded block.
                val titleText = items.title ?: ""
                if (titleText.isNotEmpty()) {
                    // fromHtml turns markup in the title into styled text. Anything past
                    // maxTitleLines is cut with an ellipsis, so with the default of 3 at a 28sp
                    // line height, the title takes at most 84sp.
                    Text(
                        text = AnnotatedString.fromHtml(titleText),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = textFont,
                        color = contentColor,
                        letterSpacing = (-0.03).em,
                        lineHeight = 28.sp,
                        maxLines = maxTitleLines,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // Star rating — hidden when no rating
                if (rating > 0f) {
                    // Only reached for a rating above zero. The stars are 24dp and are spaced 12dp
                    // below the title by the parent column.
                    StarRatingRow(
                        rating = rating,
                        starSize = 24.dp,
                        filledRes = R.drawable.ic_star_filled_black,
                        halfRes = R.drawable.ic_star_half_black,
                        emptyRes = R.drawable.ic_star_empty_black
                    )
                }
            }
        }
    }
}
