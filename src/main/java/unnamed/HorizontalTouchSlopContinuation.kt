package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt

suspend fun horizontalTouchSlopContinuation() =
    DragGestureDetectorKt.awaitHorizontalTouchSlopOrCancellation(null, 0L, null)
