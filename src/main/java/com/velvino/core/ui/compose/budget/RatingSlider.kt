/*
 * Renders a five-step rating control from one float state, `rating`, which a Material3 Slider
 * updates as the user drags. The Slider's own colors are all transparent, so what shows is a
 * gradient track with a white marker, the emoji for the current step, and a row of number labels.
 * All three are worked out again from `rating` on each recomposition. Each change is also reported
 * to the caller as the rounded integer. `Donut` draws a round marker with a shadow and is used as
 * the slider thumb.
 */
package com.velvino.core.ui.compose.budget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware

import com.velvino.core.R
import com.velvino.core.utils.getEmojiImages

import kotlin.math.roundToInt

/**
 * Circular marker with a drop shadow and an optional colored ring.
 */
@Composable
fun Donut(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    strokeWidth: Dp = 8.dp,
    background: Color = Color.White,
    color: Color? = null,
) {
    // With a positive elevation, `shadow` also clips the drawing to the circle, so the canvas
    // content never leaves the round outline.
    Canvas(
        modifier = modifier
            .size(size)
            .shadow(elevation = 12.dp, shape = CircleShape)
    ) {
        // The background fill is drawn first so that the optional ring is painted over it.
        drawCircle(color = background)
        if (color != null) {
            // A stroke is centered on its path, so the radius is reduced by half the stroke width
            // to keep the ring inside the bounds: size 14dp and stroke 2dp give radius 6dp, and
            // the ring spans 5dp to 7dp from the center.
            drawCircle(
                color = color,
                radius = (this.size.minDimension - strokeWidth.toPx()) / 2f,
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
    }
}

/**
 * Interactive rating slider with discrete value snapping.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatingSlider(
    selectedDefault: Int = 3,
    onRatingChanged: (Int) -> Unit,
) {
    // The state is kept as a float so the slider can move between steps. `remember` has no key, so
    // `selectedDefault` is read only on first composition and later changes to it are ignored.
    var rating by remember { mutableFloatStateOf(selectedDefault.toFloat()) }
    val interactionSource = remember { MutableInteractionSource() }

    // Index 0 to 4 matches ratings 1 to 5, so the list must keep exactly five entries for the
    // `emojis[i]` lookup below. The list is rebuilt on every recomposition.
    val emojis = listOf(
        getEmojiImages("1"),
        getEmojiImages("2"),
        getEmojiImages("3"),
        getEmojiImages("4"),
        getEmojiImages("5"),
    )


    // These five colors serve as the track gradient stops and, indexed by rating minus one, as the
    // color of the selected number label.
    val colors = listOf(
        Color(0xFFE63B2E),
        Color(0xFFF28C28),
        Color(0xFF8E44AD),
        Color(0xFF3366FF),
        Color(0xFF2ECC71)
    )
    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The track, the slider and the emoji row are stacked in one box, so the invisible slider
        // takes touches right over the painted track.
        Box(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight(), contentAlignment = Alignment.Center
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // `padding` comes after `clip` and `background`, so the gradient fills the full
                // 14dp bar while `drawBehind` gets only the inner area, 15dp in from each side and
                // 8dp tall. Rating 1 therefore lands 15dp from the bar's left edge.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            Brush.horizontalGradient(
                                colors = colors
                            )
                        )
                        .padding(horizontal = 15.dp, vertical = 3.dp)
                        .drawBehind {
                            // marker at the current rating position along the track
                            val fraction = (rating - 1f) / 4f
                            // The fraction maps 1 to 5 onto 0 to 1, so rating 4 gives 0.75 of the
                            // inner width. The radius equals the 8dp inner height, so the circle
                            // is taller than the bar and is trimmed by the rounded clip set
                            // earlier in the chain.
                            drawCircle(
                                color = Color.White,
                                radius = size.height,
                                center = Offset(size.width * fraction, size.height / 2f),
                            )
                        }
                )
            }

            // `steps = 3` adds three ticks between the ends of 1f..5f, giving five positions.
            // `roundToInt` still turns any value the slider reports into an integer, and the
            // callback can run on each change, even when that integer stays the same.
            Slider(
                value = rating,
                onValueChange = { value ->
                    rating = value
                    onRatingChanged(value.roundToInt())
                },
                valueRange = 1f..5f,
                steps = 3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                interactionSource = interactionSource,
                colors = SliderDefaults.colors(
                    thumbColor = Color.Transparent,
                    activeTrackColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent,
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent,
                ),
                thumb = { Donut(strokeWidth = 2.dp, size = 14.dp, background = Color.Transparent,) },
            )

            // Turns the rating into a zero-based index into `emojis`, clamped to 0..4. For
            // example, 2.6 rounds to 3 and gives index 2.
            val currentStep = rating.roundToInt().coerceIn(1, 5) - 1
            // The negative offset lifts the emoji row above the track. `SpaceBetween` spreads the
            // five 30dp boxes across the padded width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .offset(y = (-36).dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                (0..4).forEach { i ->
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.width(30.dp),
                    ) {
                        // Only the current step loads an image. The other boxes stay empty but
                        // keep their 30dp width, so the spacing does not shift.
                        if (i == currentStep) {
                            // `allowHardware(false)` asks Coil for a non-hardware bitmap. The
                            // placeholder icon shows while the image loads and again if loading
                            // fails.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(emojis[i])
                                    .allowHardware(false)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.wrapContentSize(),
                                placeholder = painterResource(id = R.drawable.ic_author_place_holder),
                                error = painterResource(id = R.drawable.ic_author_place_holder),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                }
            }
        }

        // The number labels sit under the track, and the negative offset pulls them up closer to
        // it.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .offset(y = (-10).dp), verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            (1..5).forEach { i ->
                val labelSelected = i == rating.roundToInt()
                // This runs once per label inside the loop, and each call keeps its own animation,
                // so only the labels whose selection changed grow from 14 to 20 or shrink back.
                val labelTextSize by animateFloatAsState(
                    targetValue = if (labelSelected) 20f else 14f,
                    label = "label-font-size",
                )
                // The selected number uses the gradient color for its step: label 1 takes the
                // first stop and label 5 the last. All others use the shared header color
                // resource.
                Text(
                    "$i",
                    color = if (labelSelected) colors[i-1] else colorResource(id = R.color.widget_title_header),
                    fontSize = labelTextSize.sp,
                    fontWeight = if (labelSelected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
