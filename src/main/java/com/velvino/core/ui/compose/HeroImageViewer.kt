/*
 * Shows one image full screen in a borderless dialog, with double-tap zoom, pinch and pan, and
 * dismissal by a single tap or a close button. Scale and offsets live in remembered state that the
 * gesture handlers write and the image's graphics layer reads, so a change redraws the image
 * without a new layout. setupDialogWindow runs from a DisposableEffect once the dialog's view
 * exists and makes its window transparent, undimmed and drawn behind the system bars. Scale stays
 * between MIN_ZOOM and MAX_ZOOM, and dropping back to MIN_ZOOM resets both offsets to zero.
 */
package com.velvino.core.ui.compose

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.velvino.core.R
import kotlin.math.absoluteValue

private const val MIN_ZOOM = 1f
private const val MAX_ZOOM = 5f
/**
 * A double tap toggles between this scale and MIN_ZOOM.
 */
private const val DOUBLE_TAP_ZOOM = 2.5f
/**
 * Finger pan is halved before it is added to the offsets, so the image moves at half the finger's
 * speed.
 */
private const val PAN_SLOWDOWN = 0.5f

@Composable
fun HeroImageViewer(
    imageUrl: String?,
    imageLoader: ImageLoader,
    @DrawableRes placeholderRes: Int? = null,
    title: String? = null,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Sets Active.heroImageViewer to true on first composition and again each time imageUrl
    // changes.
    LaunchedEffect(imageUrl) { Active.heroImageViewer = true }

    // Zoom / pan state.
    var scale by remember { mutableStateOf(MIN_ZOOM) }
    // Offsets are pixel translations of the graphics layer, measured from the centred image.
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    // usePlatformDefaultWidth = false lets the content span the screen width, and
    // decorFitsSystemWindows = false lets it reach under the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        val dialogView = LocalView.current
        // The effect is keyed on the dialog's view, so the window setup runs again only if that
        // view changes.
        DisposableEffect(dialogView) { setupDialogWindow(dialogView, this) }

        // Two sibling layers:
        //  1. transparent canvas — zoom/pan/double-tap + dismiss on plain touch only.
        //  2. close button LAST (on top) so it z-orders above the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .pointerInput(Unit) {
                    // A single tap anywhere on the canvas, the image included, dismisses the
                    // dialog; because onDoubleTap is also set, detectTapGestures waits to rule out
                    // a second tap before it calls onTap.
                    detectTapGestures(
                        onDoubleTap = {
                            if (scale > MIN_ZOOM + 0.01f) {
                                scale = MIN_ZOOM; offsetX = 0f; offsetY = 0f
                            } else scale = DOUBLE_TAP_ZOOM
                        },
                        onTap = { onDismiss() },
                    )
                }
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            // requireUnconsumed = false lets this loop start even after another
                            // handler has consumed the down.
                            awaitFirstDown(requireUnconsumed = false)

                            // Commit to zoom/pan only on 2+ fingers; 1-finger never pans.
                            val zoomThreshold = viewConfiguration.touchSlop * 0.7f
                            // Each new first down starts a fresh gesture with no accumulated zoom
                            // and no commitment.
                            var accumulatedZoom = 1f
                            var multiFinger = false

                            do {
                                val event = awaitPointerEvent()
                                val changes = event.changes
                                val activeChanges = changes.filter { it.pressed }
                                // The gesture ends as soon as no pointer is pressed.
                                if (activeChanges.isEmpty()) break
                                val count = activeChanges.size

                                if (count >= 2 && !multiFinger) {
                                    // Before the gesture commits, zoom ratios are multiplied
                                    // across events, so 1.02 followed by 1.03 gives about 1.051.
                                    accumulatedZoom *= event.calculateZoom()
                                    if ((accumulatedZoom - 1f).absoluteValue > zoomThreshold) {
                                        multiFinger = true
                                        // Drop the accumulated delta so the transition frame doesn't jump.
                                        changes.forEach { it.consume() }
                                        // continue jumps to the loop condition, so nothing is
                                        // applied for the frame that commits.
                                        continue
                                    }
                                }

                                // Changes apply on any event with two or more pressed pointers,
                                // even before the gesture commits; after it commits they keep
                                // applying with a single finger left, until every finger lifts.
                                if (count >= 2 || multiFinger) {
                                    val pan = event.calculatePan() * PAN_SLOWDOWN
                                    val zoomChange = event.calculateZoom()
                                    // These thresholds filter out jitter: a pan under 5px or a
                                    // zoom ratio within 1% of 1 is ignored for that event, so a
                                    // ratio of 1.005 leaves the scale unchanged.
                                    val paning = pan.getDistance() >= 5f
                                    val zooming = (zoomChange - 1f).absoluteValue >= 0.01f
                                    if (paning || zooming) {
                                        if (paning) {
                                            offsetX += pan.x
                                            offsetY += pan.y
                                        }
                                        if (zooming) {
                                            // The scale is clamped on each event, so 4.5 × 1.2 =
                                            // 5.4 is stored as 5.
                                            scale = (scale * zoomChange).coerceIn(MIN_ZOOM, MAX_ZOOM)
                                        }
                                        // Within 0.01 of MIN_ZOOM the image snaps back to unscaled
                                        // and centred, so no pan offset is left at rest scale.
                                        if (scale <= MIN_ZOOM + 0.01f) {
                                            scale = MIN_ZOOM
                                            offsetX = 0f
                                            offsetY = 0f
                                        }
                                        // Changes are consumed only when this event moved or
                                        // scaled the image.
                                        changes.forEach { it.consume() }
                                    }
                                }
                            } while (changes.any { it.pressed })
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The image fills the width and is fitted inside it. Zoom and pan live in the graphics
            // layer, so layout is unaffected, and clip = false lets the scaled image draw past its
            // bounds. The same drawable is shown while loading and on error, and a null
            // placeholderRes sets neither.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl).crossfade(true)
                    .build(),
                imageLoader = imageLoader,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offsetX
                        translationY = offsetY
                        clip = false
                    },
                contentScale = ContentScale.Fit,
                placeholder = placeholderRes?.let { painterResource(it) },
                error = placeholderRes?.let { painterResource(it) },
            )
        }

        // Close button on top of the canvas so the tap-to-dismiss sink doesn't eat it.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The weighted spacer takes all free width, which pushes the close button to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * The window is changed only when the view's parent is a DialogWindowProvider; otherwise nothing
 * is configured, yet the same result is still returned.
 */
private fun setupDialogWindow(view: View, scope: DisposableEffectScope): DialogWindowDisposable {
    // Full-screen, transparent, undimmed dialog window that draws behind the system bars.
    (view.parent as? DialogWindowProvider)?.window?.apply {
        // A value of 0 removes the window's enter and exit animations.
        setWindowAnimations(0)
        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With the dim flag cleared and the dim amount at 0, whatever lies behind the dialog stays
        // undarkened.
        setDimAmount(0f)
        // This flag, together with clearing the two translucent flags, lets the window draw the
        // system bar backgrounds itself.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        attributes = attributes.apply {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds and under the
            // bars.
            flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        // These contrast properties exist from API 29 on; turning them off stops the system from
        // adding its own scrim behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isStatusBarContrastEnforced = false
            isNavigationBarContrastEnforced = false
        }
        WindowCompat.getInsetsController(this, view).apply {
            // false asks for light-coloured icons on both bars.
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }
    // The returned result does nothing on dispose, so none of these window changes are undone.
    return DialogWindowDisposable()
}
