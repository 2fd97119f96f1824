/*
 * Runs an endless progress animation on the debug helper. Id 0 loops reverseProgress up and back
 * down, id 1 loops restartProgress from 0 to 1, and any other id stops both.
 */
package unnamed

import androidx.compose.animation.LookaheadAnimationVisualDebugHelper
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun infiniteAnimationCoroutine(id: Int, helper: LookaheadAnimationVisualDebugHelper) {
  when (id) {
    0 -> {
      // Snapping first starts each loop at 0. With the infinite spec, animateTo does not return
      // normally: it ends only when cancelled, for example by stop(). Id 0 takes 500 ms up plus
      // 500 ms down per cycle, while id 1 takes 1000 ms and then jumps back to 0.
      helper.reverseProgress.snapTo(0f)
      helper.reverseProgress.animateTo(
          1f,
          infiniteRepeatable(
              animation = tween(500, 0, LinearEasing),
              repeatMode = RepeatMode.Reverse
          )
      )
    }
    1 -> {
      helper.restartProgress.snapTo(0f)
      helper.restartProgress.animateTo(
          1f,
          infiniteRepeatable(
              animation = tween(1000, 0, LinearEasing),
              repeatMode = RepeatMode.Restart
          )
      )
    }
    else -> {
      helper.reverseProgress.stop()
      helper.restartProgress.stop()
    }
  }
}
