/*
 * A suspending block that drives a back-transition animation. It marks progress as NaN, then
 * collects the event flow through a BackProgressCollector that updates the animatable and the two
 * flags. It then copies the final animatable value into progress and reports the transition end
 * with false.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ProgressAnimationLambda(
  private val progress: MutableFloatState,
  private val events: Flow<Any?>,
  private val animatable: Animatable<Float, AnimationVector1D>,
  private val onTransitionEnd: (Boolean) -> Unit,
  private val scope: CoroutineScope,
  private val isAnimating: MutableState<Boolean>,
  private val isBackTriggered: MutableState<Boolean>,
) : suspend () -> Unit {

  override suspend fun invoke() {
    try {
      progress.floatValue = Float.NaN
      events.collect(BackProgressCollector(isAnimating, isBackTriggered, 2, animatable))
      progress.floatValue = animatable.value
      onTransitionEnd(false)
    } catch (e: CancellationException) {
      // on cancellation the follow-up work continues in the outer scope
      scope.launch(block = BackCancelLambda(animatable, progress, isAnimating, isBackTriggered, null, 10))
    }
  }
}
