/*
 * Draws two composables as layers in one box, clipped so the start layer shows left of a vertical
 * divider and the end layer right of it, with the divider at a 0..1 fraction of the container
 * width. The divider handle, both label areas and the thumb all send horizontal pixel deltas into
 * one callback that updates that fraction and sets the dragging flag. A snapped flag, shared with
 * ScrollSnapEffect and computed for RecyclerView items by updateSnappedState, is combined with the
 * dragging flag and handed with the fraction state to fractionAnimator.
 */
package com.velvino.core.ui.compose

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import java.util.UUID
import kotlin.math.abs
import unnamed.ConsumeDetector
import unnamed.DragHandler
import unnamed.ScrollSnapEffect
import unnamed.ThumbOffsetPolicy
import unnamed.fractionAnimator

/**
 * When true, each drag step prints the fraction and each snap check logs the axis and child count.
 */
private const val DEBUG = true
private const val TAG = "BeforeAfterSlider"

@SuppressLint("LogNotTimber")
@Composable
fun BeforeAfterSlider(
    startContent: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    startLabel: String? = null,
    endLabel: String? = null,
    initialFraction: Float = 0.5f,
    endBackground: Color = colorResource(R.color.widget_title_header),
    handleSize: Dp = 1.dp,
    thumbColor: Color = Color.White,
    controlsHeight: Dp = 28.dp,
    labelBackground: Color = Color(0xFFE6E6E6),
    labelTextColor: Color = Color.Black,
    snapEnabled: Boolean = false
) {
    // Clamped once at creation, so 1.4 starts as 1.0; remember has no key, so later
    // initialFraction changes do not reset it.
    val fractionState = remember { mutableFloatStateOf(initialFraction.coerceIn(0f, 1f)) }
    var fraction by fractionState
    val isDragging = remember { mutableStateOf(false) }
    // Six random characters kept across recompositions that tell apart the debug lines of several
    // sliders.
    val sliderUuid = remember { UUID.randomUUID().toString().take(6) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    val view = LocalView.current
    val isSnapped =
        remember { mutableStateOf(false) }
    // Keyed on the view only, so a change of snapEnabled alone does not dispose and rerun the
    // effect built by ScrollSnapEffect.
    DisposableEffect(
        view,
        ScrollSnapEffect(
            snapEnabled = snapEnabled,
            view = view,
            state = isSnapped)
    )
    // A drag always wins: while isDragging is true the effect below sees false even if snapped.
    val effectiveSnap = if (isDragging.value) false else isSnapped.value
    // Relaunched each time effectiveSnap flips, cancelling the previous coroutine; the animator
    // gets the slider's own state objects.
    LaunchedEffect(effectiveSnap) {
        fractionAnimator(effectiveSnap, initialFraction, isDragging, fractionState)
    }
    Box(modifier = modifier.onSizeChanged { currentContainerSize ->
        containerSize = currentContainerSize
    }, contentAlignment = Alignment.TopStart) {

        // Container dimensions
        val containerWidthPx = containerSize.width.toFloat()
        val containerHeightPx = containerSize.height.toFloat()

        // Divider X position in pixels
        val dividerXPx = fraction * containerWidthPx

        // End (right) full-size content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // draw end content and clip to right side
                    clipRect(
                        left = dividerXPx,
                        top = 0f,
                        right = size.width,
                        bottom = size.height
                    ) {
                        // drawContent runs inside the clip, so at fraction 0.5 in a 1000 px box
                        // only x 500 to 1000 appears.
                        this@drawWithContent.drawContent()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            // Composed before the start box, so it lies underneath; the two clips meet exactly at
            // the divider.
            endContent()
        }

        // Start (left) full-size overlay, clipped to left of divider
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    clipRect(
                        left = 0f,
                        top = 0f,
                        right = dividerXPx,
                        bottom = size.height
                    ) {
                        this@drawWithContent.drawContent()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            startContent()
        }

        // Divider drag area
        if (containerSize != IntSize.Zero) {
            // Use container heights for divider and handle so they span full height
            val heightDp = with(density) { containerHeightPx.toDp() }

            // Moves the divider by a horizontal drag amount in pixels
            val onPanDivider: (Float) -> Unit = remember(containerWidthPx) {
                { dragAmount ->
                    isDragging.value = true
                    // Turns the pixel delta into a share of the width: 100 px right in a 1000 px
                    // box moves 0.5 to 0.6, clamped to 0..1; the lambda is remembered per width so
                    // this division uses the current width.
                    fraction = (fraction + dragAmount / containerWidthPx).coerceIn(0f, 1f)
                    if (DEBUG)
                        System.out.printf("$TAG: Slider%s:   fraction  %.3f \n", sliderUuid, fraction)
                }
            }
            // The touch target stays at least 24 dp wide even for the default 1 dp line.
            val handleWidthDp = maxOf(handleSize, 24.dp)

            // Compute divider x position in Dp for correct placement (include half handle width)
            val handleX = dividerXPx - (with(density) { handleWidthDp.toPx() } / 2f)
            // Shifts the touch box left by half its width to centre it on the divider: divider at
            // 500 px, 24 dp at density 2 is 48 px, so the box starts at 476 px.
            val handleXDp = with(density) { handleX.toDp() }

            val controlsModifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
            // Shares onPanDivider with the handle, so dragging a label or the thumb moves the
            // divider the same way.
            BottomControls(
                dividerXPx, startLabel, endLabel, thumbColor, controlsHeight, endBackground,
               labelBackground, labelTextColor, onPanDivider, controlsModifier
            )
            // Declared after the controls, so it sits on top where they overlap and is hit-tested
            // first.
            Box(
                modifier = Modifier
                    .offset(x = handleXDp, y = 0.dp)
                    .size(handleWidthDp, heightDp)
                    .horizontalDragNoSteal { change, dragAmount ->
                        change.consume()
                        // Consuming first marks the event as used, so other handlers that check
                        // consumption ignore it.
                        onPanDivider(dragAmount)
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(handleSize, heightDp)
                        .background(endBackground)
                )
            }
        }
    }
}

/**
 * Once the RecyclerView item holding view is found, state is set to true only if that item is the
 * child nearest the list centre along the scroll axis and more than 75% of its area shows inside
 * the list, and to false otherwise; if view is not inside recyclerView, state is left unchanged.
 */
fun updateSnappedState(
    view: View,
    state: MutableState<Boolean>,
    recyclerView: RecyclerView,
) {
    // Walks up until reaching the direct child of recyclerView, or null when a parent is not a
    // View or the chain ends.
    var ancestor = view as View?
    while (true) {
        if (ancestor == null || ancestor.parent == recyclerView) {
            break
        }
        ancestor = ancestor.parent as? View
    }
    if (ancestor == null) {
        return
    }

    // Find snapped child
    var snappedChild: View? = null
    if (recyclerView.childCount != 0) {
        var closest: View? = null
        var minDiff = Int.MAX_VALUE

        val rvLayoutManager = recyclerView.layoutManager
        val isHorizontal =
            rvLayoutManager != null && rvLayoutManager.canScrollHorizontally()
        // Centre in the list's own coordinates, like the children's edges: a 1080 px wide
        // horizontal list gives 540.
        val center =
            (if (isHorizontal) recyclerView.width else recyclerView.height) / 2
        if (DEBUG) {
            Log.d(TAG, "findSnappedChild: horizontal $isHorizontal")
            Log.d(TAG, "findSnappedChild: childCount ${recyclerView.childCount}")
        }

        // Loop through visible children
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val childCenter =
                if (isHorizontal) (child.right + child.left) / 2 else (child.bottom + child.top) / 2
            val diff =
                abs(childCenter - center)
            // Strict less-than keeps the first of equally distant children; centre 540 and a child
            // spanning 100 to 900 give diff 40.
            if (diff < minDiff) {
                minDiff = diff
                closest = child
            }
        }
        snappedChild = closest
    }

    val isSnapped = snappedChild === ancestor

    // More than 75% visible?
    val ancestorWidth = ancestor.width
    val ancestorHeight = ancestor.height
    var fullyVisible = false
    // A zero-sized item never counts as visible, which also keeps the ratio below from dividing by
    // zero.
    if (ancestorWidth != 0 && ancestorHeight != 0) {
        val itemRect = Rect()
        val containsLocal = ancestor.getGlobalVisibleRect(itemRect)
        if (containsLocal) {
            val rvRect = Rect()
            recyclerView.getGlobalVisibleRect(rvRect)
            // intersect shrinks itemRect to the part inside the list's visible rect and returns
            // false when they do not overlap.
            val intersectLocal = itemRect.intersect(rvRect)
            if (intersectLocal) {
                // Long products keep large width-times-height values from overflowing Int.
                val visibleArea = itemRect.width().toLong() * itemRect.height()
                val totalArea = ancestorWidth.toLong() * ancestorHeight
                // Measured against the full laid-out size: a 1000x500 item with 800x500 showing
                // gives 0.8 and passes, while 750x500 gives exactly 0.75 and fails.
                fullyVisible = totalArea != 0L && (visibleArea.toDouble() / totalArea) > 0.75
            }
        }
    }

    val curSnapped = isSnapped && fullyVisible
    // Written on every call that finds the item, so a true value drops to false once it leaves
    // centre.
    state.value = curSnapped
}


@Composable
private fun BottomControls(
    dividerXPx: Float,
    startLabel: String?,
    endLabel: String?,
    thumbColor: Color,
    controlsHeight: Dp,
    endBackground: Color,
    labelBackground: Color,
    labelTextColor: Color,
    onPanDivider: (Float) -> Unit,
    modifier: Modifier
) {
    val dragModifier = Modifier.horizontalDragNoSteal { change, dragAmount ->
        change.consume()
        onPanDivider(dragAmount)
    }
    // The measure policy receives start label box, end label box, then thumb; both label boxes
    // exist even with empty labels, so there are always three children.
    Layout(
        content = {
            Box(modifier = dragModifier, contentAlignment = Alignment.TopStart) {
                if (!startLabel.isNullOrEmpty()) {
                    PillLabel(startLabel, labelBackground, labelTextColor)
                }
            }
            Box(modifier = dragModifier, contentAlignment = Alignment.TopStart) {
                if (!endLabel.isNullOrEmpty()) {
                    PillLabel(endLabel, labelBackground, labelTextColor)
                }
            }
            Thumb(0.dp, thumbColor, endBackground.copy(alpha = 0.4f), onPanDivider)
        },
        modifier = modifier,
        // Places the labels and the thumb relative to the divider position
        measurePolicy = remember(dividerXPx) { ThumbOffsetPolicy(dividerXPx) }
    )
}

@Composable
private fun PillLabel(label: String, background: Color, textColor: Color) {
    Surface(
        color = background,
    ) { Text(label, color = textColor) }
}


@Composable
private fun Thumb(
    thumbSize: Dp,
    thumbColor: Color,
    endBackground: Color,
    onPanDivider: (Float) -> Unit,
) {
    // The thumb outline is the divider colour at 40% alpha.
    val border = BorderStroke(1.dp, endBackground)
    Surface(
        modifier = Modifier
            .size(thumbSize)
            .horizontalDragNoSteal { change, dragAmount ->
                change.consume()
                onPanDivider(dragAmount)
            },
        shadowElevation = dimensionResource(R.dimen._1sdp),
        shape = CircleShape,
        color = thumbColor,
        border = border
    ){}
}

/**
 * Adds a pointer input handler that reports horizontal drags to [onHorizontalDrag].
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun Modifier.horizontalDragNoSteal(
    onHorizontalDrag: (PointerInputChange, Float) -> Unit
): Modifier {

    // Created once per call site; the DragHandler is rebuilt when the view, this detector or the
    // callback instance changes.
    val noRequestDisallow = remember { ConsumeDetector() }
    val view = LocalView.current
    val detector =
        remember(view, noRequestDisallow, onHorizontalDrag) {
            DragHandler(
                view,
                noRequestDisallow,
                onHorizontalDrag
            )
        }
    return pointerInput(Unit, detector)
}
