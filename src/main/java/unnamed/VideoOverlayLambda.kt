/*
 * Provides two measure blocks that fade their content by the shared state's value, and an icon
 * that shows play or pause. The measure blocks read the state as a number and the icon reads it as
 * a Boolean. The two fades are complementary around 1: one is fully visible at 0 and hidden from 1
 * upward, while the other is hidden up to 1 and fully visible from 2.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.velvino.core.R

class VideoOverlayLambda(private val playingState: State<*>) {
  fun MeasureScope.measureRaised(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // Alpha is 1 minus the value, clamped to 0..1. For example, 0.25 gives 0.75, and any value of
    // 1 or more gives 0.
    val raisedPercentage = (1 - (playingState.value as Number).toFloat()).coerceIn(0f, 1f)
    val placeable = measurable.measure(constraints)
    return layout(placeable.width, placeable.height) {
      // The layout takes the child's size and places it at the origin. The alpha is applied
      // through a graphics layer rather than by changing the measurement.
      placeable.placeWithLayer(
        0,
        0,
        layerBlock = { this.alpha = raisedPercentage },
      )
    }
  }

  fun MeasureScope.measureLowered(
    measurable: Measurable,
					constraints: Constraints,
  ): MeasureResult {
    // Alpha is the value minus 1, clamped to 0..1. For example, 1.5 gives 0.5, any value of 1 or
    // less gives 0, and any value of 2 or more gives 1.
    val loweredPercentage = ((playingState.value as Number).toFloat() - 1).coerceIn(0f, 1f)
    val placeable = measurable.measure(constraints)
    return layout(placeable.width, placeable.height) {
      placeable.placeWithLayer(
									0, 0,
        layerBlock = {
          alpha = loweredPercentage
        }
      )
    }
  }

  @Composable
  fun AnimatedVisibilityScope.VideoOverlayContent() {
    // True shows the pause icon and false shows the play icon.
    val iconId =
					if (playingState.value as Boolean) R.drawable.ic_pause_circle_outline_black_24dp
      else R.drawable.ic_play_circle_filled_black_24dp
    // The background is applied before the padding, so the dark circle fills the full 40 dp and
    // the icon is drawn 4 dp inside it.
    Icon(
      painter = painterResource(id = iconId),
      contentDescription = null,
								modifier = Modifier
        .size(40.dp)
        .background(
												color = Color.Black.copy(alpha = 0.3f),
												shape = CircleShape
        )
        .padding(4.dp),
      tint = Color.White.copy(alpha = 0.8f)
    )
  }
}
