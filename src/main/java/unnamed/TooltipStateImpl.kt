package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BasicTooltipDefaults
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
class TooltipStateImpl(
    initialVisible: Boolean,
    override val isPersistent: Boolean,
    private val mutatorMutex: MutatorMutex,
) : TooltipState {

    override val transition: MutableTransitionState<Boolean> = MutableTransitionState(initialVisible)

    private var job: CancellableContinuation<Unit>? = null

    /**
     * Suspends until the stored continuation is cancelled by dismiss (persistent only), by
     * onDispose or by a stronger mutate call, or, for a non-persistent tooltip, until the default
     * tooltip duration has passed. The finally block hides the tooltip on every exit.
     */
    override suspend fun show(mutatePriority: MutatePriority) {
        mutatorMutex.mutate(mutatePriority) {
            try {
                withTimeoutOrNull(
                    if (isPersistent) Duration.INFINITE else BasicTooltipDefaults.TooltipDuration.milliseconds
                ) {
                    suspendCancellableCoroutine<Unit> {
                        job = it
                        transition.targetState = true
                    }
                }
            } finally {
                transition.targetState = false
            }
        }
    }

    /**
     * A non-persistent tooltip is only hidden here, and its show call stays suspended until its
     * duration has passed.
     */
    override fun dismiss() {
        transition.targetState = false
        if (isPersistent) job?.cancel()
    }

    /**
     * Stays true while the hide animation runs.
     */
    override val isVisible: Boolean
        get() = transition.currentState || transition.targetState

    override fun onDispose() {
        job?.cancel()
    }

    companion object {
        fun setJob(tooltip: TooltipStateImpl, job: CancellableContinuation<Unit>) {
            tooltip.job = job
        }
    }
}
