/*
 * Draws an animated two-part "BREAKING" / "NEWS" tag strip and can attach it to a FrameLayout.
 * BreakingNewsCard measures both tags through onSizeChanged and computes one shimmer position
 * across their combined width. It then passes that position to each BreakingTag in the tag's own
 * local coordinates. BreakingTag stacks shadow, fill, shimmer, border and text layers along the
 * slanted outline from buildTagPath. addBreakingNewsCardOverImage hosts the card in a ComposeView
 * at the container's bottom and turns off clipping on nearby ancestors.
 */
package com.velvino.core.ui.compose

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BreakingNewsCard() {
    // Progress runs linearly from 0 to 1 every 1800 ms and then restarts, so the sweep always
    // moves left to right.
    val infiniteTransition = rememberInfiniteTransition(label = "breakingShimmer")
    val rawProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1800, delayMillis = 0, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "breakingShimmerProgress"
    )

    // Measured pixel widths of the two tags. Both stay 0 until the first layout reports sizes, and
    // each update recomposes with the new geometry.
    var w1 by remember { mutableIntStateOf(0) }
    var w2 by remember { mutableIntStateOf(0) }
    // Matches the NEWS tag's -10 dp offset, so the tags' combined span is their two widths minus
    // this overlap.
    val overlapPx = with(LocalDensity.current) { 10.dp.toPx() }

    // Before measurement this would be negative (0 + 0 - overlap). The floor of 1 keeps the
    // shimmer width positive.
    val totalTextWidth = (w1 + w2 - overlapPx).coerceAtLeast(1f)

    val shimmerWidth = totalTextWidth * 0.35f

    // The shimmer travels from fully left of the tags to fully right of them
    val startX = -shimmerWidth
    val endX = totalTextWidth + shimmerWidth
    // Example: w1 = 200, w2 = 120 and an overlap of 30 px give a total of 290 and a shimmer width
    // of 101.5. The shimmer travels from -101.5 to 391.5, so at progress 0.5 its centre sits at
    // 145.
    val currentX = startX + rawProgress * (endX - startX)

    val breakingBrush = Brush.verticalGradient(listOf(Color(0xFFF9E3028), Color(0xFF941C12)))
    val newsBrush = Brush.verticalGradient(listOf(Color(0xFFF454545), Color(0xFF030303)))

    // BREAKING starts at 0, so it uses the shared position directly. NEWS subtracts tag2Start to
    // get its own local position: 170 in the example above, which gives -25.
    val tag1Width = currentX
    // Start of the NEWS tag relative to the BREAKING tag
    val tag2Start = w1 - overlapPx

    Row(modifier = Modifier.padding(start = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Tag 1: BREAKING
            BreakingTag(
                "BREAKING",
                breakingBrush,
                tag1Width,
                shimmerWidth,
                joinedRight = true,
                leftCut = true,
                modifier = Modifier.onSizeChanged { w1 = it.width }
            )

            // Tag 2: NEWS, overlapping the BREAKING tag
            BreakingTag(
                "NEWS",
                newsBrush,
                tag1Width - tag2Start,
                shimmerWidth,
                joinedLeft = true,
                rightCut = true,
                modifier = Modifier
                    .offset(x = (-10).dp)
                    .onSizeChanged { w2 = it.width }
            )

            Spacer(Modifier.weight(1f))
        }
}

@Composable
fun BreakingTag(
    text: String,
    fillBrush: Brush,
    shimmerX: Float,
    shimmerWidth: Float,
    joinedLeft: Boolean = false,
    joinedRight: Boolean = false,
    leftCut: Boolean = false,
    rightCut: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Children draw in declaration order, so the shadow is lowest and the text is on top. Every
    // layer fills the Box, which is sized by the text.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = 2.dp)
                    .drawBehind {
                        // The shadow reuses the tag outline at 20% black, shifted 2 dp down by the
                        // offset.
                        val path = buildTagPath(size.width, size.height, leftCut, rightCut)
                        drawPath(path, Color.Black.copy(alpha = 0.2f))
                    }
            )

            // Main fill
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .drawBehind {
                        val path = buildTagPath(size.width, size.height, leftCut, rightCut)
                        // Clipping to the outline keeps the rectangular gradient inside the
                        // slanted shape.
                        clipPath(path) {
                            drawRect(fillBrush)
                        }
                    }
            )

            // Shimmer foreground with clipped corners
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .drawBehind {
                        // The band spans shimmerX ± 0.3 × shimmerWidth in this tag's coordinates.
                        // It is opaque in the middle and fades to transparent at both ends. Beyond
                        // that span the clamped gradient stays transparent, so a position off the
                        // tag shows nothing.
                        val shimmerBrush = Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.8f), Color.White.copy(alpha = 0.8f), Color.Transparent),
                            startX = shimmerX - shimmerWidth * 0.3f,
                            endX = shimmerX + shimmerWidth * 0.3f
                        )
                        val path = buildTagPath(size.width, size.height, leftCut, rightCut)
                        clipPath(path) {
                            drawRect(shimmerBrush)
                        }
                    }
            )

            // Border with clipped corners
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .drawBehind {
                        // A side marked as joined gets sharp border corners even when its cut flag
                        // is set.
                        val path = buildTagPath(
                            size.width,
                            size.height,
                            leftCut && !joinedLeft,
                            rightCut && !joinedRight
                        )
                        drawPath(
                            path,
                            Color.Black.copy(alpha = 0.4f),
                            style = Stroke(width = 2.dp.toPx())
                        )
                    }
            )

            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 0.8.sp
            )
    }
}

/**
 * Builds a parallelogram whose sides slant by slopeW: the top runs from x = slopeW to w and the
 * bottom from 0 to w - slopeW. A cut flag rounds that side's two corners with quadratic curves,
 * using the original corner as the control point. slopeW and cornerRadius are raw pixels, not dp.
 */
fun buildTagPath(
    w: Float,
    h: Float,
    leftCut: Boolean,
    rightCut: Boolean
): Path {
    val slopeW = 20f
    val cornerRadius = 16f
    // Length of a slanted edge. Dividing slopeW and h by it steps cornerRadius along that edge.
    // Example: h = 40 gives len ≈ 44.72, so each step covers about 7.16 px across and 14.31 px
    // down.
    val len = Math.sqrt((slopeW * slopeW + h * h).toDouble()).toFloat()
    return Path().apply {
        // With a left cut, the path starts just past the top-left rounding, so that the closing
        // curve meets it.
        if (leftCut) moveTo(slopeW + cornerRadius, 0f)
        else moveTo(slopeW, 0f)

        if (rightCut) {
            lineTo(w - cornerRadius, 0f)
            quadraticTo(w, 0f, w - cornerRadius * slopeW / len, cornerRadius * h / len)
        } else {
            lineTo(w, 0f)
        }

        if (rightCut) {
            lineTo(w - slopeW + cornerRadius * slopeW / len, h - cornerRadius * h / len)
            quadraticTo(w - slopeW, h, w - slopeW - cornerRadius, h)
        } else {
            lineTo(w - slopeW, h)
        }

        if (leftCut) {
            lineTo(cornerRadius, h)
            quadraticTo(0f, h, cornerRadius * slopeW / len, h - cornerRadius * h / len)
        } else {
            lineTo(0f, h)
        }

        // Without a left cut nothing is added here, and close() draws the slanted left edge
        // straight back to (slopeW, 0).
        if (leftCut) {
            lineTo(slopeW - cornerRadius * slopeW / len, cornerRadius * h / len)
            quadraticTo(slopeW, 0f, slopeW + cornerRadius, 0f)
        }
        close()
    }
}


fun addBreakingNewsCardOverImage(container: FrameLayout) {
    val composeView = ComposeView(container.context).apply {
        // Disposes the composition when the hosting view tree's lifecycle is destroyed, not when
        // the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CardItemTheme {
                BreakingNewsCard()
            }
        }
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        // Walks the container and at most two of its ancestors, as they are at call time, turning
        // off child and padding clipping. A container that is not yet attached affects fewer
        // levels.
        var parentView: ViewGroup? = container
        var levels = 0
        while (parentView != null && levels < 3) {
            parentView.clipChildren = false
            parentView.clipToPadding = false
            parentView.translationZ = 100f // ensure above all other views
            parentView = parentView.parent as? ViewGroup
            levels++
        }

        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            // Get parent position on screen
            val parentLocation = IntArray(2)
            (view.parent as View).getLocationOnScreen(parentLocation)
        }
    }
    container.addView(composeView)
}

/**
 * The card alone, for the layout preview.
 */
@Preview
@Composable
fun BreakingNewsCardPreview() {
    BreakingNewsCard()
}

/**
 * The preview again, inside the default MaterialTheme.
 */
@Preview
@Composable
fun BreakingNewsCardThemedPreview() {
    MaterialTheme { BreakingNewsCardPreview() }
}
