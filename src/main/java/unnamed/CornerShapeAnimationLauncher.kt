/*
 * Starts four concurrent CornerShapeAnimator coroutines, with indexes 0 to 3, all sharing one
 * animated shape state and target shape.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.internal.AnimatedCornerBasedShapeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class CornerShapeAnimationLauncher(
    private val animatedShapeState: AnimatedCornerBasedShapeState,
    private val cornerShape: CornerBasedShape
) : suspend (CoroutineScope) -> Job {
    public override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = CornerShapeAnimator(animatedShapeState, cornerShape, 0))
        scope.launch(block = CornerShapeAnimator(animatedShapeState, cornerShape, 1))
        scope.launch(block = CornerShapeAnimator(animatedShapeState, cornerShape, 2))
        // Only the fourth Job is returned, so cancelling it leaves the other three to the scope.
        return scope.launch(block = CornerShapeAnimator(animatedShapeState, cornerShape, 3))
    }
}
