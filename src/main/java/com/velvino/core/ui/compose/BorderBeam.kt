/*
 * Draws a glowing segment that travels around the rounded border of its content, and animates it
 * only while the host shows more than a fifth of its RecyclerView item. A DisposableEffect
 * connects scroll-idle, global-layout and one posted callback to refreshVisibility, which writes
 * the isVisible state. A LaunchedEffect keyed on that state loops progress from 0 to 1. Each
 * frame, the draw layer cuts the beam into slices along a PathMeasure of the border and strokes
 * every slice in several passes with different widths, blurs and alphas. The Paint and slice paths
 * are top-level objects shared by every BorderBeam.
 */
package com.velvino.core.ui.compose

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.toSize
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlin.math.sin
import kotlinx.coroutines.delay
import unnamed.BlurPass

@Composable
fun BorderBeam(
    modifier: Modifier = Modifier,
    spec: BorderBeamSpec = BorderBeamSpec(),
    key: Any? = Unit,
    content: @Composable () -> Unit = {}
) {
        val density = LocalDensity.current

        val instanceId = remember { UUID.randomUUID().toString().take(6) }

        val progress = remember { mutableFloatStateOf(0f) }
        val size = remember { mutableStateOf(Size.Zero) }
        // Keyed on key, so a new key starts a fresh hidden state and the loop below stops until
        // visibility is measured again.
        val isVisible = remember(key) { mutableStateOf(false) }

        val view = LocalView.current

        DisposableEffect(view, key) {
                // With no RecyclerView ancestor, no listener is added, isVisible stays false,
                // progress stays 0 and nothing is ever drawn.
                val recycler = view.findNearestRecyclerViewAncestor() ?: return@DisposableEffect onDispose {}

                fun refresh(reason: String) {
                        refreshVisibility(view, isVisible, recycler)
                }

                val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // Visibility is rechecked only when scrolling stops, not on every
                                // scrolled pixel; layout passes are caught by the listener below.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) refresh("scrollIdle")
                        }
                }
                recycler.addOnScrollListener(scrollListener)

                val viewTreeObserver = view.viewTreeObserver
                val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        refreshVisibility(view, isVisible, recycler)
                }
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

                // Posted so the first check runs after the current layout, when the item has real
                // bounds.
                view.post { refreshVisibility(view, isVisible, recycler) }

                onDispose {
                        recycler.removeOnScrollListener(scrollListener)
                        // The observer fetched earlier may have died since, so the current one is
                        // fetched and checked before removal.
                        if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                }
        }

        // A new key restarts the sweep from the beginning.
        LaunchedEffect(key) { progress.floatValue = 0f }

        // Keyed on visibility: becoming hidden cancels the coroutine mid-animation and leaves
        // progress where it stopped.
        LaunchedEffect(isVisible.value) {
                if (!isVisible.value) return@LaunchedEffect
                while (true) {
                        // Sweeps shorter than 1000 ms are lengthened to 1000 ms, and a negative
                        // gap counts as none.
                        val duration = spec.durationMs.coerceAtLeast(1000)
                        val inv = spec.invisibleGapMs.coerceAtLeast(0)
                        val start = progress.floatValue
                        // Progress is the fraction of the sweep alone. A finished sweep at 1.0
                        // waits out the gap and restarts, while a progress of 0.7 resumes from
                        // 0.7.
                        val startWithDelay = if (start >=
                                        1f
                        ) {
                                // Set to zero before the delay, so the draw code's progress check
                                // hides the beam for the whole gap.
                                progress.floatValue = 0f
                                delay(inv.toLong())
                                0f
                        } else {
                                start
                        }
                        val remaining = (1f - startWithDelay)
                        // The tween is shortened in proportion to keep the speed constant: a 3000
                        // ms duration resumed at 0.7 leaves 0.3 of the path and runs for 900 ms.
                        val scaledDuration = (duration * remaining).toInt().coerceAtLeast(1)
                        animate(
                                initialValue = startWithDelay,
                                targetValue = 1f,
                                animationSpec = tween(scaledDuration, easing = LinearEasing)
                        ) { value, _ -> progress.floatValue = value }
                }
        }

        Box(
                modifier = modifier.onGloballyPositioned { size.value = it.size.toSize() },
                contentAlignment = Alignment.TopStart
        ) {
                content()

                // An overlay drawn after the content, filling the same bounds, so the beam sits on
                // top of it.
                Box(
                        modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                                .drawWithCache {
                                        // Everything before onDrawWithContent is cached and
                                        // rebuilt only when the size or state read here changes;
                                        // progress is read inside the draw lambda, so each
                                        // animation frame only redraws.
                                        val width = this.size.width
                                        val height = this.size.height
                                        val strokePx = with(density) { spec.strokeWidth.toPx() }
                                        val cornerPx = when (val corner = spec.corner) {
                                                is BeamCorner.Fixed -> with(density) { corner.radius.toPx() }
                                                // Half the shorter side makes the ends fully round.
                                                BeamCorner.Capsule -> this.size.minDimension / 2f
                                        }
                                        val borderPath = Path().apply {
                                                addRoundRect(0f, 0f, width, height, cornerPx, cornerPx, Path.Direction.CW)
                                        }
                                        // forceClosed is true, so length covers the whole loop
                                        // including the closing edge.
                                        val measure = PathMeasure(borderPath, true)
                                        val length = measure.length

                                        onDrawWithContent {
                                                drawContent()
                                                // Skipped for a degenerate path and at progress 0,
                                                // which covers the hidden state and the invisible
                                                // gap.
                                                if (length <= 0f || progress.floatValue <= 0f) return@onDrawWithContent

                                                val beamLength = spec.beamLengthFraction * length
                                                // The head of the beam sits at progress along the
                                                // path: with length 1000, fraction 0.2 and progress
                                                // 0.5, beamLength is 200 and the beam spans 300 to
                                                // 500.
                                                val beamStart = progress.floatValue * length - beamLength
                                                val colors = spec.colors
                                                // The same slices are stroked once per pass, in list
                                                // order, each pass setting its own stroke width,
                                                // blur and alpha.
                                                val passes = listOf(
                                                        BlurPass(8f, 0.18f),
                                                        BlurPass(4.5f, 0.35f),
                                                        BlurPass(2f, 0.65f),
                                                        BlurPass(0f, 1f)
                                                )

                                                val paint = sharedPaint
                                                // The Paint is shared by every instance, so anything
                                                // the previous draw left on it, including a mask
                                                // filter, is cleared first.
                                                paint.reset()
                                                paint.isAntiAlias = true
                                                paint.style = Paint.Style.STROKE
                                                paint.strokeCap = Paint.Cap.ROUND
                                                paint.strokeJoin = Paint.Join.ROUND

                                                val slices = sliceScratch
                                                // The scratch list only grows, up to BEAM_SLICES
                                                // paths that are rewound and reused across frames.
                                                if (slices.size < BEAM_SLICES) {
                                                        repeat(BEAM_SLICES - slices.size) { slices.add(Path()) }
                                                }
                                                // Cut the beam into slices that overlap slightly at their ends.
                                                for (i in 0 until BEAM_SLICES) {
                                                        // Each slice covers 1/60 of the beam plus 1.5 px at
                                                        // each end: with beamLength 200 and beamStart 300,
                                                        // slice 0 spans 298.5 to about 304.83.
                                                        var from = i / BEAM_SLICES.toFloat() * beamLength + beamStart - 1.5f
                                                        var to = (i + 1) / BEAM_SLICES.toFloat() * beamLength + beamStart + 1.5f
                                                        slices[i].rewind()
                                                        val slice = slices[i]
                                                        if (length <= 0f) continue
                                                        // Early in the sweep beamStart is negative, and the
                                                        // slice is moved onto the end of the closed path:
                                                        // with length 1000, from -101.5 becomes 898.5.
                                                        if (from < 0f) {
                                                                from += length
                                                                to += length
                                                        }
                                                        // A slice running from 999 to about 1005.33 on a
                                                        // 1000 path goes to the two-part branch as 999–1000
                                                        // and 0–5.33; at progress 1 the last slice also ends
                                                        // 1.5 past length.
                                                        if (to <= length) {
                                                                measure.getSegment(from, to, slice, true)
                                                        } else {
                                                                // The slice crosses the path's start point, so it is taken in two parts.
                                                                measure.getSegment(from, length, slice, true)
                                                                measure.getSegment(0f, to - length, slice, true)
                                                        }
                                                }

                                                val canvas = drawContext.canvas.nativeCanvas
                                                val saveCount = canvas.save()
                                                // The stroke is centred on the border, so clipping
                                                // to the border shape keeps only its inner half and
                                                // any blur inside the rounded bounds.
                                                canvas.clipPath(borderPath)
                                                // restoreToCount in finally removes the clip even if
                                                // a draw call throws.
                                                try {
                                                        for (pass in passes) {
                                                                paint.strokeWidth = pass.widthScale * strokePx
                                                                paint.maskFilter = if (pass.blurRadius > 0f) {
                                                                        // The blur radius is multiplied by the screen
                                                                        // density to get pixels; a zero radius gets no mask
                                                                        // filter at all.
                                                                        BlurMaskFilter(pass.blurRadius * this.density, BlurMaskFilter.Blur.NORMAL)
                                                                } else {
                                                                        null
                                                                }
                                                                for (i in 0 until BEAM_SLICES) {
                                                                        val t = (i + 0.5f) / BEAM_SLICES
                                                                        // t is the slice's midpoint along the beam, from the
                                                                        // tail at 0 to the head at 1, so the colors run
                                                                        // across the beam's length.
                                                                        val color = colorAt(colors, t)
                                                                        // Fade the beam in and out towards both of its ends.
                                                                        val alpha = (sin(t * Math.PI).toFloat().coerceIn(0f, 1f) * pass.alpha * color.alpha)
                                                                                .coerceIn(0f, 1f)
                                                                        // The color is set before the alpha because setting
                                                                        // an ARGB color also overwrites the paint's alpha.
                                                                        paint.color = color.toArgb()
                                                                        // sin(t·π) peaks at the middle slices; slice 0, at
                                                                        // t≈0.0083, gets only about 0.026 of the pass alpha.
                                                                        paint.alpha = (alpha * 255f).toInt().coerceIn(0, 255)
                                                                        canvas.drawPath(slices[i], paint)
                                                                }
                                                        }
                                                } finally {
                                                        canvas.restoreToCount(saveCount)
                                                }
                                        }
                                }
                )
        }
}

/**
 * Marks the host visible when its RecyclerView item shows over a fifth of its area inside the
 * RecyclerView's own visible rect; if the view is not under recycler, isVisible is left untouched.
 */
fun refreshVisibility(view: View, isVisible: MutableState<Boolean>, recycler: RecyclerView) {
        val child = view.findDirectChildOf(recycler) ?: return
        var visible = false
        // A zero-sized item counts as hidden.
        if (child.width != 0 && child.height != 0) {
                val rect = Rect()
                if (child.getGlobalVisibleRect(rect)) {
                        val recyclerRect = Rect()
                        recycler.getGlobalVisibleRect(recyclerRect)
                        // intersect trims rect to the part inside the RecyclerView; with no
                        // overlap, visible stays false.
                        if (rect.intersect(recyclerRect)) {
                                // Areas are widened to Long before multiplying: an item of 100×200
                                // with a visible part of 100×50 gives 0.25 and is visible, while
                                // 100×40 gives exactly 0.2, which is not above the threshold.
                                val visibleArea = rect.width().toLong() * rect.height()
                                val totalArea = child.width.toLong() * child.height
                                // Visible once more than a fifth of the item is on screen.
                                if (totalArea != 0L && (visibleArea.toDouble() / totalArea).toFloat() > 0.2f) {
                                        visible = true
                                }
                        }
                }
        }
        val wasVisible = isVisible.value
        // Written on every call; Compose state ignores an equal value, so unchanged visibility
        // does not restart the animation effect.
        isVisible.value = visible
}

/**
 * Spreads the colors evenly over 0..1 and blends the two neighbours, with white for an empty list:
 * three colors at 0.75 scale to 1.5, which blends colors[1] and colors[2] halfway.
 */
fun colorAt(colors: List<Color>, fraction: Float): Color {
        if (colors.isEmpty()) return Color.White
        if (colors.size == 1) return colors[0]
        val scaled = fraction.coerceIn(0f, 1f) * (colors.size - 1)
        // Capped so that fraction 1 uses the last pair with weight 1, giving the last color
        // without reading past the end.
        val index = scaled.toInt().coerceAtMost(colors.size - 2)
        return lerp(colors[index], colors[index + 1], scaled - index)
}

/**
 * Walks up from this view and returns the ancestor, or this view itself, whose parent is the given
 * group; returns null if the chain reaches a non-View parent or the top first.
 */
fun View.findDirectChildOf(parent: ViewGroup): View? {
        if (this.parent === parent) return this
        var child: View = this
        var current: ViewParent? = this.parent
        while (current != null) {
                if (current === parent) return child
                if (current !is View) return null
                child = current
                current = child.parent
        }
        return null
}

/**
 * Starts at the parent, so a RecyclerView receiver is never returned for itself; returns the
 * closest RecyclerView up the chain.
 */
fun View.findNearestRecyclerViewAncestor(): RecyclerView? {
        var current: ViewParent? = parent
        while (current != null) {
                if (current is RecyclerView) return current
                current = current.parent
        }
        return null
}

/**
 * The number of slices the beam is cut into; each slice gets its own color and alpha.
 */
private const val BEAM_SLICES = 60
/**
 * Top-level, so one Paint and one slice list serve every BorderBeam, and each draw resets or
 * rewinds them before use.
 */
private val sharedPaint = Paint()
private val sliceScratch: MutableList<android.graphics.Path> = ArrayList()
