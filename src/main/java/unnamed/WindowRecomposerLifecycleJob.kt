package unnamed

import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the window recomposer: hands its effect scope to the pending handler, then runs
 * recomposition and always removes the lifecycle observer once that ends.
 */
internal fun windowRecomposerLifecycleJob(
    disposeHandleRef: Ref.ObjectRef<RecomposerScopeHandler?>,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver,
): suspend CoroutineScope.() -> Unit = {
    disposeHandleRef.element?.onScopeCreated(CoroutineScope(recomposer.effectCoroutineContext))
    try {
        // Suspends until recomposition ends, fails or is cancelled.
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        // Runs in every one of those cases, so the lifecycle stops notifying this observer once
        // the job ends.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
