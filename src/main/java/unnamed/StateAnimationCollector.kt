package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StateAnimationCollector(val state: State<*>, val animatable: Animatable<*, *>) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while collecting; snapshotFlow skips consecutive equal reads, so only changes reach
     * the collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Observes the state through snapshots and hands every change to the animatable's collector
        snapshotFlow(StateSnapshotReader(state, 23)).collect(AnimatableFlowCollector(animatable, scope, 1))
    }
}
