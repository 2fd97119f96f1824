/*
 * Waits for a first down, then reads pointer events and reports pan, zoom and rotation deltas once
 * their combined motion passes the touch slop. It stops when another handler has consumed a change
 * or when no pointer is still pressed. Before the slop is passed, changes are only accumulated and
 * nothing is reported.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs

suspend fun AwaitPointerEventScope.multiTouchTransformGesture(
    lockRotationOnZoomPan: Boolean,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    var rotation = 0f
    var zoom = 1f
    val touchSlop = viewConfiguration.touchSlop
    var pan = Offset.Zero
    // pastTouchSlop flips to true once and stays true, and lockedToPanZoom is decided only at that
    // moment.
    var pastTouchSlop = false
    var lockedToPanZoom = false
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        // If any change in this event was already consumed, the frame is skipped and the loop
        // ends.
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()

            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange

                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Zoom and rotation are turned into distances at the centroid radius so that all
                // three can be compared with the slop; zoom 1.1 with centroid size 100 gives 10,
                // and 6 degrees at radius 100 gives about 10.5.
                val zoomMotion = abs(1 - zoom) * centroidSize
                val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
                val panMotion = pan.getDistance()

                if (zoomMotion > touchSlop ||
                    rotationMotion > touchSlop ||
                    panMotion > touchSlop
                ) {
                    pastTouchSlop = true
                    // Rotation is locked only when the flag is set and rotation motion was still
                    // under the slop when the slop was crossed, so a clear twist keeps rotation
                    // on.
                    lockedToPanZoom = lockRotationOnZoomPan && rotationMotion < touchSlop
                }
            }

            if (pastTouchSlop) {
                val centroid = event.calculateCentroid(useCurrent = false)
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                // Frames whose effective deltas are all neutral are not reported to onGesture.
                if (effectiveRotation != 0f ||
                    zoomChange != 1f ||
                    panChange != Offset.Zero
                ) {
                    onGesture(centroid, panChange, zoomChange, effectiveRotation)
                }
                // Consuming moved changes marks them as handled for other pointer input handlers.
                event.changes.forEach {
                    if (it.positionChanged()) {
                        it.consume()
                    }
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
}
